package galsazo.view.repeat;

public final class R {
    public static final class attr {
        public static final int emptyView = 0x7f010117;
        public static final int failureView = 0x7f010118;
        public static final int singleSelected = 0x7f01011a;
        public static final int layoutManager = 0x7f010111;
        public static final int orientation = 0x7f010120;
        public static final int adapter = 0x7f01011b;
        public static final int stackFromEnd = 0x7f010114;
        public static final int reverseLayout = 0x7f010113;
        public static final int mode = 0x7f010121;
        public static final int retryView = 0x7f010116;
        public static final int loadingView = 0x7f010115;
        public static final int reverse = 0x7f01011e;
        public static final int viewHolderLayout = 0x7f01011c;
        public static final int retryId = 0x7f010119;
        public static final int hasMore = 0x7f01010e;
        public static final int viewHolderClass = 0x7f01011d;
        public static final int debugCount = 0x7f01011f;
        public static final int spanCount = 0x7f010112;
        public static final int loadMoreHolder = 0x7f01010c;
        public static final int canRefresh = 0x7f01010d;
        public static final int loadMoreFooter = 0x7f01010a;
        public static final int refreshHolder = 0x7f01010b;
        public static final int refreshHeader = 0x7f010109;
    }
    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f080083;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f080084;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f080085;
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
        public static final int item_touch_helper_previous_elevation = 0x7f0e0006;
        public static final int horizontal = 0x7f0e004a;
        public static final int grid = 0x7f0e004c;
        public static final int vertical = 0x7f0e004b;
        public static final int stagger = 0x7f0e004e;
        public static final int list = 0x7f0e004d;
    }
    public static final class layout {
        public static final int ptrl_default_footer = 0x7f0400cf;
        public static final int ptrl_default_header = 0x7f0400d0;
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
        public static final int[] RecyclerView = {
            0x010100c4, 0x010100f1, 0x7f010111, 0x7f010112,
            0x7f010113, 0x7f010114
        };
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] RepeatView = {
            0x7f010112, 0x7f010115, 0x7f010116, 0x7f010117,
            0x7f010118, 0x7f010119, 0x7f01011a, 0x7f01011b,
            0x7f01011c, 0x7f01011d, 0x7f01011e, 0x7f01011f,
            0x7f010120, 0x7f010121
        };
        public static final int RepeatView_adapter = 7;
        public static final int RepeatView_debugCount = 11;
        public static final int RepeatView_emptyView = 3;
        public static final int RepeatView_failureView = 4;
        public static final int RepeatView_loadingView = 1;
        public static final int RepeatView_mode = 13;
        public static final int RepeatView_orientation = 12;
        public static final int RepeatView_retryId = 5;
        public static final int RepeatView_retryView = 2;
        public static final int RepeatView_reverse = 10;
        public static final int RepeatView_singleSelected = 6;
        public static final int RepeatView_spanCount = 0;
        public static final int RepeatView_viewHolderClass = 9;
        public static final int RepeatView_viewHolderLayout = 8;
    }
}
