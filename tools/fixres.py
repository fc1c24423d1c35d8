#!/usr/bin/env python3
"""Rewrites a library's res/ so that Debian's aapt 1 links it (aapt2-only forms):
<id name=x/> -> <item type="id">, no format on android: attrs in styleables, percentage dimens -> fractions,
-vNN folders above API 29 dropped; collects the @+id names of its layouts.
usage: fixres.py SRC_RES DST_RES IDS_FILE"""
import os, re, shutil, sys

src, dst, ids_file = sys.argv[1:4]
ids = set()
for root, dirs, files in os.walk(src):
    rel = os.path.relpath(root, src)
    top = rel.split(os.sep)[0]
    m = re.search(r'-v(\d+)(?:$|-)', top)
    if m and int(m.group(1)) > 29:
        continue
    os.makedirs(os.path.join(dst, rel), exist_ok=True)
    for f in files:
        s, d = os.path.join(root, f), os.path.join(dst, rel, f)
        if not f.endswith('.xml'):
            shutil.copyfile(s, d)
            continue
        text = open(s, encoding='utf-8').read()
        if top.startswith('values'):
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'(<attr[^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"', r'\1', text)
            text = re.sub(r'(<attr[^>]*?)\s+format="[^"]*"([^>]*name="android:[^"]+")', r'\1\2', text)
            text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>',
                          r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
        else:
            ids.update(re.findall(r'@\+id/([A-Za-z0-9_]+)', text))
        open(d, 'w', encoding='utf-8').write(text)
with open(ids_file, 'a') as out:
    for i in sorted(ids):
        out.write(i + '\n')
