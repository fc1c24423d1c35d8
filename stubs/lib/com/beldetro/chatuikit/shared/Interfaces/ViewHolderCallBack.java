// Stand-in for the BeldeTro UI kit's ViewHolderCallBack (UI kit not served here): marks the custom row
// listeners.
package com.beldetro.chatuikit.shared.Interfaces;

public interface ViewHolderCallBack {
}
