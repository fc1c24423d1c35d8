// Stand-in for the BeldeTro UI kit's entry class (UI kit not served here): gives the kit's data source.
package com.beldetro.chatuikit.shared.cometchatuikit;

import com.beldetro.chatuikit.shared.framework.DataSource;

public class BeldeTroUIKit {
    private static final DataSource DATA_SOURCE = new DataSource();

    private BeldeTroUIKit() {
    }

    public static DataSource getDataSource() {
        return DATA_SOURCE;
    }
}
