package galsazo.view.ptrl;

public final class R {
    public static final class attr {
        public static final int loadMoreHolder = 0x7f01010c;
        public static final int canRefresh = 0x7f01010d;
        public static final int hasMore = 0x7f01010e;
        public static final int refreshHolder = 0x7f01010b;
        public static final int loadMoreFooter = 0x7f01010a;
        public static final int refreshHeader = 0x7f010109;
    }
    public static final class color {
        public static final int colorAccent = 0x7f0c0018;
        public static final int colorPrimary = 0x7f0c0019;
        public static final int colorPrimaryDark = 0x7f0c001a;
    }
    public static final class drawable {
        public static final int ptr_rotate_arrow = 0x7f020149;
        public static final int ptr_rotate_arrow_up = 0x7f02014a;
    }
    public static final class id {
        public static final int ptr_classic_header_rotate_view = 0x7f0e016a;
        public static final int ptr_classic_header_rotate_view_header_text = 0x7f0e0167;
        public static final int ptr_classic_header_rotate_view_header_title = 0x7f0e0168;
        public static final int ptr_classic_header_rotate_view_header_last_update = 0x7f0e0169;
        public static final int ptr_classic_header_rotate_view_progressbar = 0x7f0e016b;
    }
    public static final class layout {
        public static final int ptrl_default_header = 0x7f0400d0;
        public static final int ptrl_default_footer = 0x7f0400cf;
        public static final int ptrl_simple_loading = 0x7f0400d1;
    }
    public static final class string {
        public static final int app_name = 0x7f070023;
        public static final int cube_ptr_hours_ago = 0x7f070032;
        public static final int cube_ptr_last_update = 0x7f070033;
        public static final int cube_ptr_load_complete = 0x7f070034;
        public static final int cube_ptr_loading = 0x7f070035;
        public static final int cube_ptr_minutes_ago = 0x7f070036;
        public static final int cube_ptr_pull_down = 0x7f070037;
        public static final int cube_ptr_pull_down_to_refresh = 0x7f070038;
        public static final int cube_ptr_pull_up = 0x7f070039;
        public static final int cube_ptr_refresh_complete = 0x7f07003a;
        public static final int cube_ptr_refreshing = 0x7f07003b;
        public static final int cube_ptr_release_to_refresh = 0x7f07003c;
        public static final int cube_ptr_seconds_ago = 0x7f07003d;
        public static final int ptrl_pull_up_to_load = 0x7f0700c6;
        public static final int ptrl_release_to_load = 0x7f0700c7;
    }
    public static final class styleable {
        public static final int[] PullToRefreshAndLoadLayout = {
            0x7f010109, 0x7f01010a, 0x7f01010b, 0x7f01010c,
            0x7f01010d, 0x7f01010e
        };
        public static final int PullToRefreshAndLoadLayout_canRefresh = 4;
        public static final int PullToRefreshAndLoadLayout_hasMore = 5;
        public static final int PullToRefreshAndLoadLayout_loadMoreFooter = 1;
        public static final int PullToRefreshAndLoadLayout_loadMoreHolder = 3;
        public static final int PullToRefreshAndLoadLayout_refreshHeader = 0;
        public static final int PullToRefreshAndLoadLayout_refreshHolder = 2;
    }
}
