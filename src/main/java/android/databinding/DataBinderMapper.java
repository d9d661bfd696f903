/*
 * Turns a layout resource id and an inflated view into that layout's binding object, turns a
 * layout tag string into its resource id, and turns a small integer variable id into its name.
 * getLayoutId returns the same R constants that getDataBinder switches on, so the two chain
 * together: "layout/activity_main_0" becomes R.layout.activity_main, and that id with the view
 * becomes an ActivityMainBinding. A miss in any lookup gives null or 0 rather than an exception.
 * The methods read only compile-time constants and the static name array in InnerBrLookup, so each
 * result depends only on its arguments and call order does not matter.
 */
package android.databinding;

import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityAboutBinding;
import com.evdatia.android.databinding.ActivityActorAboutBinding;
import com.evdatia.android.databinding.ActivityAdvertisementsBinding;
import com.evdatia.android.databinding.ActivityAlbumPhotsBinding;
import com.evdatia.android.databinding.ActivityBottomSheetDemoBinding;
import com.evdatia.android.databinding.ActivityCheerDetailBinding;
import com.evdatia.android.databinding.ActivityCompleteTextviewBinding;
import com.evdatia.android.databinding.ActivityConcertsDetailsBinding;
import com.evdatia.android.databinding.ActivityDemoPhotoPickerBinding;
import com.evdatia.android.databinding.ActivityEditNameBinding;
import com.evdatia.android.databinding.ActivityEditSignatureBinding;
import com.evdatia.android.databinding.ActivityFullScreenBinding;
import com.evdatia.android.databinding.ActivityGuideBinding;
import com.evdatia.android.databinding.ActivityHomeBinding;
import com.evdatia.android.databinding.ActivityLoginBinding;
import com.evdatia.android.databinding.ActivityMainBinding;
import com.evdatia.android.databinding.ActivityMainLoginBinding;
import com.evdatia.android.databinding.ActivityMessageBinding;
import com.evdatia.android.databinding.ActivityPersonalCenterBinding;
import com.evdatia.android.databinding.ActivityPersonalInfoBinding;
import com.evdatia.android.databinding.ActivityPublishCheerBinding;
import com.evdatia.android.databinding.ActivityRegisterBinding;
import com.evdatia.android.databinding.ActivityResultBinding;
import com.evdatia.android.databinding.ActivitySettingBinding;
import com.evdatia.android.databinding.ActivitySplashBinding;
import com.evdatia.android.databinding.ActivityWebViewBinding;
import com.evdatia.android.databinding.ActivityYouzanWebBinding;
import com.evdatia.android.databinding.DialogMarketBinding;
import com.evdatia.android.databinding.DialogPhotoPickerBinding;
import com.evdatia.android.databinding.DialogShareBinding;
import com.evdatia.android.databinding.IncludeActivitiesEmptyBinding;
import com.evdatia.android.databinding.IncludeAttentionEmptyBinding;
import com.evdatia.android.databinding.IncludeConcertEmptyBinding;
import com.evdatia.android.databinding.IncludeEventEmptyBinding;
import com.evdatia.android.databinding.IncludeHeaderBinding;
import com.evdatia.android.databinding.IncludeHfRecyclerBinding;
import com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding;
import com.evdatia.android.databinding.IncludeHomeViewCardBinding;
import com.evdatia.android.databinding.IncludeHttpErrorEmpyBinding;
import com.evdatia.android.databinding.IncludeMeActorEmptyBinding;
import com.evdatia.android.databinding.IncludeMsgEmptyBinding;
import com.evdatia.android.databinding.IncludeNewsEmptyBinding;
import com.evdatia.android.databinding.IncludePeripheralEmptyBinding;
import com.evdatia.android.databinding.IncludeRecyclerWBinding;
import com.evdatia.android.databinding.IncludeShowPhotosBinding;
import com.evdatia.android.databinding.IncludeTabItemViewModelBinding;
import com.evdatia.android.databinding.IncludeTablayoutViewModelBinding;
import com.evdatia.android.databinding.IncludeTestEmptyBinding;
import com.evdatia.android.databinding.IncludeTitlebarShadowBinding;
import com.evdatia.android.databinding.IncludeWebViewModelBinding;
import com.evdatia.android.databinding.ItemActivitiesBinding;
import com.evdatia.android.databinding.ItemAlbumPhotoBinding;
import com.evdatia.android.databinding.ItemConcertImagesBinding;
import com.evdatia.android.databinding.ItemConcertVideoBinding;
import com.evdatia.android.databinding.ItemConcertViewModelBinding;
import com.evdatia.android.databinding.ItemContributorBinding;
import com.evdatia.android.databinding.ItemDemoBinding;
import com.evdatia.android.databinding.ItemEditViewModelBinding;
import com.evdatia.android.databinding.ItemEventViewModelBinding;
import com.evdatia.android.databinding.ItemFilterDataBinding;
import com.evdatia.android.databinding.ItemHeaderBinding;
import com.evdatia.android.databinding.ItemHomeTitlePhotoBinding;
import com.evdatia.android.databinding.ItemImageViewBinding;
import com.evdatia.android.databinding.ItemImageViewModelBinding;
import com.evdatia.android.databinding.ItemIssueBinding;
import com.evdatia.android.databinding.ItemLikeUserViewModelBinding;
import com.evdatia.android.databinding.ItemLookMoreBtnBinding;
import com.evdatia.android.databinding.ItemMarketBinding;
import com.evdatia.android.databinding.ItemMeActorBinding;
import com.evdatia.android.databinding.ItemMessageBinding;
import com.evdatia.android.databinding.ItemMessageViewModelBinding;
import com.evdatia.android.databinding.ItemMoreImageOrPhotosBinding;
import com.evdatia.android.databinding.ItemNewsImageW108H108Binding;
import com.evdatia.android.databinding.ItemNewsOneImageOrVideoBinding;
import com.evdatia.android.databinding.ItemNewsPhotoViewBottomViewModelBinding;
import com.evdatia.android.databinding.ItemNewsPhotoViewLeftViewModelBinding;
import com.evdatia.android.databinding.ItemNewsPhotoViewModelBinding;
import com.evdatia.android.databinding.ItemNewsPhotoViewRightViewModelBinding;
import com.evdatia.android.databinding.ItemNewsPointStytleBinding;
import com.evdatia.android.databinding.ItemSeachActorViewModelBinding;
import com.evdatia.android.databinding.ItemShowPhotoImageBinding;
import com.evdatia.android.databinding.ItemTabBinding;
import com.evdatia.android.databinding.ItemTabIconBinding;
import com.evdatia.android.databinding.ItemTextViewModelBinding;
import com.evdatia.android.databinding.ItemWebViewTitleBinding;

import io.galvafen.library.databinding.ActivityBottomTabBinding;
import io.galvafen.library.databinding.ActivityDrawerBinding;
import io.galvafen.library.databinding.ActivityTabBinding;
import io.galvafen.library.databinding.FragmentListBinding;
import io.galvafen.library.databinding.IncludeBottomHintBinding;
import io.galvafen.library.databinding.IncludeLoadingBinding;
import io.galvafen.library.databinding.IncludeRecyclerBinding;

/**
 * Lookup tables for layout bindings in this app and in the io.galvafen.library module. One table
 * maps layout resource ids to binding classes, one maps layout tags to resource ids, and one maps
 * numeric binding ids to variable names. The class is package-private, so only code in the
 * android.databinding package can reach it. Instances hold no fields; all lookups are pure
 * functions of their arguments.
 */
class DataBinderMapper {
    /**
     * Being static, final and set from a literal, this is a compile-time constant, so code in the
     * package that reads it gets the value inlined without touching an instance.
     */
    final static int TARGET_MIN_SDK = 14;

    /**
     * Declared public, yet only code inside android.databinding can name the package-private
     * class, so only that package can construct it in practice; there is nothing to initialize.
     */
    public DataBinderMapper() {
    }

    /**
     * Chooses the binding class by exact match of layoutId against the R.layout constants, then
     * calls that class's static bind with the given view and bindingComponent, passed on
     * unchanged. The id must be one of the listed layout constants. Any other int, including the 0
     * that getLayoutId returns for an unknown tag, falls past the switch and yields null. For
     * example, layoutId R.layout.item_tab returns ItemTabBinding.bind(view, bindingComponent).
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Java requires each case label to be a distinct compile-time constant, so two layouts
        // that resolved to the same id would stop compilation instead of one silently hiding the
        // other. Every case returns, so none falls through into the next.
        switch (layoutId) {
            // A view with layoutId R.layout.activity_about lands here and gets
            // ActivityAboutBinding.bind(view, bindingComponent). Nothing here checks that the view
            // really came from that layout, so the caller must pair the view and the id correctly.
            case R.layout.activity_about:
                return ActivityAboutBinding.bind(view, bindingComponent);
            case R.layout.activity_actor_about:
                return ActivityActorAboutBinding.bind(view, bindingComponent);
            case R.layout.activity_advertisements:
                return ActivityAdvertisementsBinding.bind(view, bindingComponent);
            case R.layout.activity_album_phots:
                return ActivityAlbumPhotsBinding.bind(view, bindingComponent);
            case R.layout.activity_bottom_sheet_demo:
                return ActivityBottomSheetDemoBinding.bind(view, bindingComponent);
            // The label reads the app's R class, while the binding class is imported from
            // io.galvafen.library.databinding. getLayoutId returns this same
            // R.layout.activity_bottom_tab constant for its tag, so a chained lookup lands here.
            case R.layout.activity_bottom_tab:
                return ActivityBottomTabBinding.bind(view, bindingComponent);
            case R.layout.activity_cheer_detail:
                return ActivityCheerDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_complete_textview:
                return ActivityCompleteTextviewBinding.bind(view, bindingComponent);
            case R.layout.activity_concerts_details:
                return ActivityConcertsDetailsBinding.bind(view, bindingComponent);
            case R.layout.activity_demo_photo_picker:
                return ActivityDemoPhotoPickerBinding.bind(view, bindingComponent);
            // This label and the include_bottom_hint label take their ids from
            // io.galvafen.library.R instead of the app's R. getLayoutId returns ids for these two
            // layouts from the same class, which keeps a tag-to-id-to-binding chain landing on
            // this case.
            case io.galvafen.library.R.layout.activity_drawer:
                return ActivityDrawerBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_name:
                return ActivityEditNameBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_signature:
                return ActivityEditSignatureBinding.bind(view, bindingComponent);
            case R.layout.activity_full_screen:
                return ActivityFullScreenBinding.bind(view, bindingComponent);
            case R.layout.activity_guide:
                return ActivityGuideBinding.bind(view, bindingComponent);
            case R.layout.activity_home:
                return ActivityHomeBinding.bind(view, bindingComponent);
            case R.layout.activity_login:
                return ActivityLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.activity_main_login:
                return ActivityMainLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_message:
                return ActivityMessageBinding.bind(view, bindingComponent);
            case R.layout.activity_personal_center:
                return ActivityPersonalCenterBinding.bind(view, bindingComponent);
            case R.layout.activity_personal_info:
                return ActivityPersonalInfoBinding.bind(view, bindingComponent);
            case R.layout.activity_publish_cheer:
                return ActivityPublishCheerBinding.bind(view, bindingComponent);
            case R.layout.activity_register:
                return ActivityRegisterBinding.bind(view, bindingComponent);
            case R.layout.activity_result:
                return ActivityResultBinding.bind(view, bindingComponent);
            case R.layout.activity_setting:
                return ActivitySettingBinding.bind(view, bindingComponent);
            case R.layout.activity_splash:
                return ActivitySplashBinding.bind(view, bindingComponent);
            // Like fragment_list, include_loading and include_recycler, this layout binds to a
            // class from the library package but is matched by the app's R constant. That is the
            // same constant getLayoutId returns for the layout's tag.
            case R.layout.activity_tab:
                return ActivityTabBinding.bind(view, bindingComponent);
            case R.layout.activity_web_view:
                return ActivityWebViewBinding.bind(view, bindingComponent);
            case R.layout.activity_youzan_web:
                return ActivityYouzanWebBinding.bind(view, bindingComponent);
            case R.layout.dialog_market:
                return DialogMarketBinding.bind(view, bindingComponent);
            case R.layout.dialog_photo_picker:
                return DialogPhotoPickerBinding.bind(view, bindingComponent);
            case R.layout.dialog_share:
                return DialogShareBinding.bind(view, bindingComponent);
            case R.layout.fragment_list:
                return FragmentListBinding.bind(view, bindingComponent);
            case R.layout.include_activities_empty:
                return IncludeActivitiesEmptyBinding.bind(view, bindingComponent);
            case R.layout.include_attention_empty:
                return IncludeAttentionEmptyBinding.bind(view, bindingComponent);
            case io.galvafen.library.R.layout.include_bottom_hint:
                return IncludeBottomHintBinding.bind(view, bindingComponent);
            case R.layout.include_concert_empty:
                return IncludeConcertEmptyBinding.bind(view, bindingComponent);
            case R.layout.include_event_empty:
                return IncludeEventEmptyBinding.bind(view, bindingComponent);
            case R.layout.include_header:
                return IncludeHeaderBinding.bind(view, bindingComponent);
            case R.layout.include_hf_recycler:
                return IncludeHfRecyclerBinding.bind(view, bindingComponent);
            case R.layout.include_hf_swipe_recycler:
                return IncludeHfSwipeRecyclerBinding.bind(view, bindingComponent);
            case R.layout.include_home_view_card:
                return IncludeHomeViewCardBinding.bind(view, bindingComponent);
            // Renaming a layout file changes both its R constant here and its tag string in
            // getLayoutId, so the two tables must be changed together or the chain from tag to
            // binding breaks.
            case R.layout.include_http_error_empy:
                return IncludeHttpErrorEmpyBinding.bind(view, bindingComponent);
            case R.layout.include_loading:
                return IncludeLoadingBinding.bind(view, bindingComponent);
            case R.layout.include_me_actor_empty:
                return IncludeMeActorEmptyBinding.bind(view, bindingComponent);
            case R.layout.include_msg_empty:
                return IncludeMsgEmptyBinding.bind(view, bindingComponent);
            case R.layout.include_news_empty:
                return IncludeNewsEmptyBinding.bind(view, bindingComponent);
            case R.layout.include_peripheral_empty:
                return IncludePeripheralEmptyBinding.bind(view, bindingComponent);
            case R.layout.include_recycler:
                return IncludeRecyclerBinding.bind(view, bindingComponent);
            case R.layout.include_recycler_w:
                return IncludeRecyclerWBinding.bind(view, bindingComponent);
            case R.layout.include_show_photos:
                return IncludeShowPhotosBinding.bind(view, bindingComponent);
            case R.layout.include_tab_item_view_model:
                return IncludeTabItemViewModelBinding.bind(view, bindingComponent);
            case R.layout.include_tablayout_view_model:
                return IncludeTablayoutViewModelBinding.bind(view, bindingComponent);
            case R.layout.include_test_empty:
                return IncludeTestEmptyBinding.bind(view, bindingComponent);
            case R.layout.include_titlebar_shadow:
                return IncludeTitlebarShadowBinding.bind(view, bindingComponent);
            case R.layout.include_web_view_model:
                return IncludeWebViewModelBinding.bind(view, bindingComponent);
            // Adding a layout needs a case here, a matching import and a tag entry in getLayoutId.
            // Without the case, its id resolves to null; without the tag entry, its tag resolves
            // to 0.
            case R.layout.item_activities:
                return ItemActivitiesBinding.bind(view, bindingComponent);
            case R.layout.item_album_photo:
                return ItemAlbumPhotoBinding.bind(view, bindingComponent);
            case R.layout.item_concert_images:
                return ItemConcertImagesBinding.bind(view, bindingComponent);
            case R.layout.item_concert_video:
                return ItemConcertVideoBinding.bind(view, bindingComponent);
            case R.layout.item_concert_view_model:
                return ItemConcertViewModelBinding.bind(view, bindingComponent);
            case R.layout.item_contributor:
                return ItemContributorBinding.bind(view, bindingComponent);
            case R.layout.item_demo:
                return ItemDemoBinding.bind(view, bindingComponent);
            case R.layout.item_edit_view_model:
                return ItemEditViewModelBinding.bind(view, bindingComponent);
            case R.layout.item_event_view_model:
                return ItemEventViewModelBinding.bind(view, bindingComponent);
            case R.layout.item_filter_data:
                return ItemFilterDataBinding.bind(view, bindingComponent);
            case R.layout.item_header:
                return ItemHeaderBinding.bind(view, bindingComponent);
            case R.layout.item_home_title_photo:
                return ItemHomeTitlePhotoBinding.bind(view, bindingComponent);
            // item_image_view and item_image_view_model are separate layouts with separate
            // constants and binding classes. A switch on int compares whole values, so neither
            // name being a prefix of the other matters here.
            case R.layout.item_image_view:
                return ItemImageViewBinding.bind(view, bindingComponent);
            case R.layout.item_image_view_model:
                return ItemImageViewModelBinding.bind(view, bindingComponent);
            case R.layout.item_issue:
                return ItemIssueBinding.bind(view, bindingComponent);
            case R.layout.item_like_user_view_model:
                return ItemLikeUserViewModelBinding.bind(view, bindingComponent);
            case R.layout.item_look_more_btn:
                return ItemLookMoreBtnBinding.bind(view, bindingComponent);
            case R.layout.item_market:
                return ItemMarketBinding.bind(view, bindingComponent);
            case R.layout.item_me_actor:
                return ItemMeActorBinding.bind(view, bindingComponent);
            case R.layout.item_message:
                return ItemMessageBinding.bind(view, bindingComponent);
            case R.layout.item_message_view_model:
                return ItemMessageViewModelBinding.bind(view, bindingComponent);
            case R.layout.item_more_image_or_photos:
                return ItemMoreImageOrPhotosBinding.bind(view, bindingComponent);
            // End to end: the tag "layout/item_news_image_w108_h108_0" resolves to
            // R.layout.item_news_image_w108_h108 in getLayoutId, and that id with the same view
            // lands here, returning ItemNewsImageW108H108Binding.bind(view, bindingComponent).
            case R.layout.item_news_image_w108_h108:
                return ItemNewsImageW108H108Binding.bind(view, bindingComponent);
            case R.layout.item_news_one_image_or_video:
                return ItemNewsOneImageOrVideoBinding.bind(view, bindingComponent);
            case R.layout.item_news_photo_view_bottom_view_model:
                return ItemNewsPhotoViewBottomViewModelBinding.bind(view, bindingComponent);
            case R.layout.item_news_photo_view_left_view_model:
                return ItemNewsPhotoViewLeftViewModelBinding.bind(view, bindingComponent);
            case R.layout.item_news_photo_view_model:
                return ItemNewsPhotoViewModelBinding.bind(view, bindingComponent);
            case R.layout.item_news_photo_view_right_view_model:
                return ItemNewsPhotoViewRightViewModelBinding.bind(view, bindingComponent);
            case R.layout.item_news_point_stytle:
                return ItemNewsPointStytleBinding.bind(view, bindingComponent);
            case R.layout.item_seach_actor_view_model:
                return ItemSeachActorViewModelBinding.bind(view, bindingComponent);
            case R.layout.item_show_photo_image:
                return ItemShowPhotoImageBinding.bind(view, bindingComponent);
            case R.layout.item_tab:
                return ItemTabBinding.bind(view, bindingComponent);
            case R.layout.item_tab_icon:
                return ItemTabIconBinding.bind(view, bindingComponent);
            case R.layout.item_text_view_model:
                return ItemTextViewModelBinding.bind(view, bindingComponent);
            // The cases run alphabetically by layout name. Order has no effect on matching, since
            // the switch jumps straight to the equal label, but it makes a missing or doubled
            // layout easy to spot.
            case R.layout.item_web_view_title:
                return ItemWebViewTitleBinding.bind(view, bindingComponent);
        }
        // Reached only when layoutId equals none of the labels above, for example 0 or any
        // unlisted id; null tells the caller that this mapper has no binding for it.
        return null;
    }

    /**
     * Ignores all three arguments and returns null for any input, so callers passing an array of
     * root views get no binding from this mapper, whatever the layout id.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }

    /**
     * Resolves a tag of the form "layout/<name>_0" to that layout's R id, or to 0 when the tag is
     * null or not listed. It switches on the string's hashCode to reach one candidate in a single
     * jump, then confirms with equals, because different strings can share a hash. Only the "_0"
     * suffix is listed, so "layout/item_tab_0" gives R.layout.item_tab while "layout/item_tab_1"
     * gives 0.
     */
    int getLayoutId(String tag) {
        // Checked first because calling tag.hashCode() on null would throw a NullPointerException;
        // a null tag gets the same 0 as an unknown one.
        if (tag == null) {
            return 0;
        }
        // The Java specification defines String.hashCode from the characters alone, so the value
        // is the same on every device and every run, which is why fixed int literals can serve as
        // case labels.
        final int code = tag.hashCode();
        // Each label is the hashCode of the one tag compared inside it. After the jump, equals
        // rejects any other string that happens to share that hash. The labels run in ascending
        // numeric order, which affects only readability.
        switch (code) {
            // Trace: "layout/activity_publish_cheer_0" jumps to this label, passes equals and
            // returns R.layout.activity_publish_cheer, which getDataBinder maps to
            // ActivityPublishCheerBinding.
            case -2124149597: {
                if (tag.equals("layout/activity_publish_cheer_0")) {
                    return R.layout.activity_publish_cheer;
                }
                // A tag that shares this hash but has different text leaves the case here. The
                // break skips every other label and drops to the final return of 0, so a colliding
                // tag can never borrow this layout's id.
                break;
            }
            case -2109415816: {
                if (tag.equals("layout/include_show_photos_0")) {
                    return R.layout.include_show_photos;
                }
                break;
            }
            case -2030162745: {
                if (tag.equals("layout/item_more_image_or_photos_0")) {
                    return R.layout.item_more_image_or_photos;
                }
                break;
            }
            case -1974629013: {
                if (tag.equals("layout/item_news_photo_view_right_view_model_0")) {
                    return R.layout.item_news_photo_view_right_view_model;
                }
                break;
            }
            case -1957296324: {
                if (tag.equals("layout/include_tablayout_view_model_0")) {
                    return R.layout.include_tablayout_view_model;
                }
                break;
            }
            case -1930990621: {
                if (tag.equals("layout/item_issue_0")) {
                    return R.layout.item_issue;
                }
                break;
            }
            case -1881166511: {
                if (tag.equals("layout/item_message_0")) {
                    return R.layout.item_message;
                }
                break;
            }
            case -1774265581: {
                if (tag.equals("layout/activity_about_0")) {
                    return R.layout.activity_about;
                }
                break;
            }
            case -1753708550: {
                if (tag.equals("layout/include_hf_swipe_recycler_0")) {
                    return R.layout.include_hf_swipe_recycler;
                }
                break;
            }
            case -1742570469: {
                if (tag.equals("layout/item_demo_0")) {
                    return R.layout.item_demo;
                }
                break;
            }
            case -1703670650: {
                if (tag.equals("layout/item_me_actor_0")) {
                    return R.layout.item_me_actor;
                }
                break;
            }
            case -1642441125: {
                if (tag.equals("layout/activity_tab_0")) {
                    return R.layout.activity_tab;
                }
                break;
            }
            case -1630924281: {
                if (tag.equals("layout/include_web_view_model_0")) {
                    return R.layout.include_web_view_model;
                }
                break;
            }
            // One of two tags that return an id from io.galvafen.library.R. getDataBinder's
            // activity_drawer label reads the same class, so this value reaches
            // ActivityDrawerBinding.
            case -1613392915: {
                if (tag.equals("layout/activity_drawer_0")) {
                    return io.galvafen.library.R.layout.activity_drawer;
                }
                break;
            }
            case -1599356461: {
                if (tag.equals("layout/activity_personal_info_0")) {
                    return R.layout.activity_personal_info;
                }
                break;
            }
            case -1557868288: {
                if (tag.equals("layout/item_concert_view_model_0")) {
                    return R.layout.item_concert_view_model;
                }
                break;
            }
            case -1545131899: {
                if (tag.equals("layout/item_header_0")) {
                    return R.layout.item_header;
                }
                break;
            }
            case -1398886442: {
                if (tag.equals("layout/activity_setting_0")) {
                    return R.layout.activity_setting;
                }
                break;
            }
            case -1299522271: {
                if (tag.equals("layout/include_attention_empty_0")) {
                    return R.layout.include_attention_empty;
                }
                break;
            }
            case -1144162333: {
                if (tag.equals("layout/item_home_title_photo_0")) {
                    return R.layout.item_home_title_photo;
                }
                break;
            }
            case -1122809831: {
                if (tag.equals("layout/activity_result_0")) {
                    return R.layout.activity_result;
                }
                break;
            }
            case -1056196203: {
                if (tag.equals("layout/include_hf_recycler_0")) {
                    return R.layout.include_hf_recycler;
                }
                break;
            }
            case -1037937556: {
                if (tag.equals("layout/item_news_photo_view_bottom_view_model_0")) {
                    return R.layout.item_news_photo_view_bottom_view_model;
                }
                break;
            }
            // Returns the app's R.layout.fragment_list, the same constant getDataBinder switches
            // on, so this tag leads to the library's FragmentListBinding.
            case -1006825287: {
                if (tag.equals("layout/fragment_list_0")) {
                    return R.layout.fragment_list;
                }
                break;
            }
            case -913850455: {
                if (tag.equals("layout/include_concert_empty_0")) {
                    return R.layout.include_concert_empty;
                }
                break;
            }
            case -911671405: {
                if (tag.equals("layout/item_like_user_view_model_0")) {
                    return R.layout.item_like_user_view_model;
                }
                break;
            }
            case -829887077: {
                if (tag.equals("layout/item_tab_icon_0")) {
                    return R.layout.item_tab_icon;
                }
                break;
            }
            case -708488951: {
                if (tag.equals("layout/include_me_actor_empty_0")) {
                    return R.layout.include_me_actor_empty;
                }
                break;
            }
            case -666551350: {
                if (tag.equals("layout/activity_advertisements_0")) {
                    return R.layout.activity_advertisements;
                }
                break;
            }
            case -642768597: {
                if (tag.equals("layout/item_text_view_model_0")) {
                    return R.layout.item_text_view_model;
                }
                break;
            }
            case -554468532: {
                if (tag.equals("layout/item_event_view_model_0")) {
                    return R.layout.item_event_view_model;
                }
                break;
            }
            case -470022613: {
                if (tag.equals("layout/item_image_view_model_0")) {
                    return R.layout.item_image_view_model;
                }
                break;
            }
            case -413897030: {
                if (tag.equals("layout/activity_personal_center_0")) {
                    return R.layout.activity_personal_center;
                }
                break;
            }
            case -376254145: {
                if (tag.equals("layout/item_message_view_model_0")) {
                    return R.layout.item_message_view_model;
                }
                break;
            }
            case -270219150: {
                if (tag.equals("layout/item_news_one_image_or_video_0")) {
                    return R.layout.item_news_one_image_or_video;
                }
                break;
            }
            case -237232145: {
                if (tag.equals("layout/activity_login_0")) {
                    return R.layout.activity_login;
                }
                break;
            }
            case -229453332: {
                if (tag.equals("layout/activity_album_phots_0")) {
                    return R.layout.activity_album_phots;
                }
                break;
            }
            // "layout/include_recycler_w_0" and "layout/include_recycler_0" differ only by "_w",
            // so they are separate entries with their own hashes and their own equals checks.
            // Matching on the full string is what keeps one from being taken for the other.
            case -207085980: {
                if (tag.equals("layout/include_recycler_w_0")) {
                    return R.layout.include_recycler_w;
                }
                break;
            }
            case -206318910: {
                if (tag.equals("layout/activity_guide_0")) {
                    return R.layout.activity_guide;
                }
                break;
            }
            case -182900108: {
                if (tag.equals("layout/item_market_0")) {
                    return R.layout.item_market;
                }
                break;
            }
            case -95484050: {
                if (tag.equals("layout/item_edit_view_model_0")) {
                    return R.layout.item_edit_view_model;
                }
                break;
            }
            case -67825715: {
                if (tag.equals("layout/activity_message_0")) {
                    return R.layout.activity_message;
                }
                break;
            }
            // Here the labels cross from negative to positive. String hashes span the whole signed
            // int range, so a negative label is as ordinary as a positive one.
            case 114234589: {
                if (tag.equals("layout/activity_bottom_sheet_demo_0")) {
                    return R.layout.activity_bottom_sheet_demo;
                }
                break;
            }
            case 197636159: {
                if (tag.equals("layout/activity_edit_signature_0")) {
                    return R.layout.activity_edit_signature;
                }
                break;
            }
            case 211886086: {
                if (tag.equals("layout/include_tab_item_view_model_0")) {
                    return R.layout.include_tab_item_view_model;
                }
                break;
            }
            // As with activity_drawer, this returns the library's R constant, which matches the
            // include_bottom_hint label in getDataBinder.
            case 285611152: {
                if (tag.equals("layout/include_bottom_hint_0")) {
                    return io.galvafen.library.R.layout.include_bottom_hint;
                }
                break;
            }
            case 293647131: {
                if (tag.equals("layout/activity_home_0")) {
                    return R.layout.activity_home;
                }
                break;
            }
            case 296481375: {
                if (tag.equals("layout/activity_main_login_0")) {
                    return R.layout.activity_main_login;
                }
                break;
            }
            case 400218806: {
                if (tag.equals("layout/item_news_image_w108_h108_0")) {
                    return R.layout.item_news_image_w108_h108;
                }
                break;
            }
            case 407419577: {
                if (tag.equals("layout/activity_youzan_web_0")) {
                    return R.layout.activity_youzan_web;
                }
                break;
            }
            case 423753077: {
                if (tag.equals("layout/activity_main_0")) {
                    return R.layout.activity_main;
                }
                break;
            }
            case 480531613: {
                if (tag.equals("layout/include_event_empty_0")) {
                    return R.layout.include_event_empty;
                }
                break;
            }
            case 511699308: {
                if (tag.equals("layout/item_concert_video_0")) {
                    return R.layout.item_concert_video;
                }
                break;
            }
            case 532407709: {
                if (tag.equals("layout/activity_demo_photo_picker_0")) {
                    return R.layout.activity_demo_photo_picker;
                }
                break;
            }
            case 594104030: {
                if (tag.equals("layout/dialog_photo_picker_0")) {
                    return R.layout.dialog_photo_picker;
                }
                break;
            }
            case 599443035: {
                if (tag.equals("layout/item_filter_data_0")) {
                    return R.layout.item_filter_data;
                }
                break;
            }
            case 697109804: {
                if (tag.equals("layout/activity_web_view_0")) {
                    return R.layout.activity_web_view;
                }
                break;
            }
            case 753598060: {
                if (tag.equals("layout/item_album_photo_0")) {
                    return R.layout.item_album_photo;
                }
                break;
            }
            case 755761929: {
                if (tag.equals("layout/activity_actor_about_0")) {
                    return R.layout.activity_actor_about;
                }
                break;
            }
            case 880518760: {
                if (tag.equals("layout/include_activities_empty_0")) {
                    return R.layout.include_activities_empty;
                }
                break;
            }
            case 966808617: {
                if (tag.equals("layout/item_concert_images_0")) {
                    return R.layout.item_concert_images;
                }
                break;
            }
            case 1011715127: {
                if (tag.equals("layout/include_home_view_card_0")) {
                    return R.layout.include_home_view_card;
                }
                break;
            }
            case 1015408257: {
                if (tag.equals("layout/item_image_view_0")) {
                    return R.layout.item_image_view;
                }
                break;
            }
            case 1079952260: {
                if (tag.equals("layout/include_msg_empty_0")) {
                    return R.layout.include_msg_empty;
                }
                break;
            }
            case 1112803260: {
                if (tag.equals("layout/item_seach_actor_view_model_0")) {
                    return R.layout.item_seach_actor_view_model;
                }
                break;
            }
            case 1162037535: {
                if (tag.equals("layout/dialog_market_0")) {
                    return R.layout.dialog_market;
                }
                break;
            }
            case 1179297300: {
                if (tag.equals("layout/include_http_error_empy_0")) {
                    return R.layout.include_http_error_empy;
                }
                break;
            }
            case 1193210103: {
                if (tag.equals("layout/include_peripheral_empty_0")) {
                    return R.layout.include_peripheral_empty;
                }
                break;
            }
            case 1203475468: {
                if (tag.equals("layout/activity_concerts_details_0")) {
                    return R.layout.activity_concerts_details;
                }
                break;
            }
            // "layout/item_tab_0" and "layout/item_tab_icon_0" share a prefix, but each has its
            // own label and full-string equals check, so each resolves only to its own layout.
            case 1205360095: {
                if (tag.equals("layout/item_tab_0")) {
                    return R.layout.item_tab;
                }
                break;
            }
            case 1269553886: {
                if (tag.equals("layout/activity_complete_textview_0")) {
                    return R.layout.activity_complete_textview;
                }
                break;
            }
            case 1299371173: {
                if (tag.equals("layout/item_contributor_0")) {
                    return R.layout.item_contributor;
                }
                break;
            }
            case 1314081296: {
                if (tag.equals("layout/item_news_photo_view_left_view_model_0")) {
                    return R.layout.item_news_photo_view_left_view_model;
                }
                break;
            }
            case 1421950465: {
                if (tag.equals("layout/item_web_view_title_0")) {
                    return R.layout.item_web_view_title;
                }
                break;
            }
            case 1465333498: {
                if (tag.equals("layout/item_news_point_stytle_0")) {
                    return R.layout.item_news_point_stytle;
                }
                break;
            }
            case 1573928931: {
                if (tag.equals("layout/activity_splash_0")) {
                    return R.layout.activity_splash;
                }
                break;
            }
            case 1578116877: {
                if (tag.equals("layout/include_test_empty_0")) {
                    return R.layout.include_test_empty;
                }
                break;
            }
            case 1608721196: {
                if (tag.equals("layout/include_recycler_0")) {
                    return R.layout.include_recycler;
                }
                break;
            }
            case 1708323697: {
                if (tag.equals("layout/include_loading_0")) {
                    return R.layout.include_loading;
                }
                break;
            }
            case 1714567236: {
                if (tag.equals("layout/item_show_photo_image_0")) {
                    return R.layout.item_show_photo_image;
                }
                break;
            }
            case 1790072665: {
                if (tag.equals("layout/include_titlebar_shadow_0")) {
                    return R.layout.include_titlebar_shadow;
                }
                break;
            }
            case 1804504677: {
                if (tag.equals("layout/item_activities_0")) {
                    return R.layout.item_activities;
                }
                break;
            }
            case 1819005916: {
                if (tag.equals("layout/item_look_more_btn_0")) {
                    return R.layout.item_look_more_btn;
                }
                break;
            }
            case 1825021006: {
                if (tag.equals("layout/include_news_empty_0")) {
                    return R.layout.include_news_empty;
                }
                break;
            }
            case 1923937533: {
                if (tag.equals("layout/activity_bottom_tab_0")) {
                    return R.layout.activity_bottom_tab;
                }
                break;
            }
            case 1942771962: {
                if (tag.equals("layout/include_header_0")) {
                    return R.layout.include_header;
                }
                break;
            }
            case 1990879206: {
                if (tag.equals("layout/activity_edit_name_0")) {
                    return R.layout.activity_edit_name;
                }
                break;
            }
            case 2013163103: {
                if (tag.equals("layout/activity_register_0")) {
                    return R.layout.activity_register;
                }
                break;
            }
            case 2022899314: {
                if (tag.equals("layout/item_news_photo_view_model_0")) {
                    return R.layout.item_news_photo_view_model;
                }
                break;
            }
            case 2049391039: {
                if (tag.equals("layout/activity_cheer_detail_0")) {
                    return R.layout.activity_cheer_detail;
                }
                break;
            }
            case 2083735902: {
                if (tag.equals("layout/dialog_share_0")) {
                    return R.layout.dialog_share;
                }
                break;
            }
            // A new tag needs a label equal to that exact string's hashCode. If two listed tags
            // ever shared a hash, both equals checks would have to sit under one label, because
            // Java rejects duplicate case labels.
            case 2099238946: {
                if (tag.equals("layout/activity_full_screen_0")) {
                    return R.layout.activity_full_screen;
                }
                break;
            }
        }
        // Reached for any tag that is listed nowhere or that failed its equals check. 0 is not a
        // valid Android resource id, so passing it on to getDataBinder ends at that method's null
        // return.
        return 0;
    }

    /**
     * Returns the name stored at index id in InnerBrLookup.sKeys, so an id is simply a position in
     * that array: 0 gives "_all", 1 "adapter", 2 "data", 3 "vh" and 4 "view".
     */
    String convertBrIdToString(int id) {
        // Both bounds are checked so that a bad id yields null instead of an
        // ArrayIndexOutOfBoundsException. With five entries, -1 and 5 both return null, and 4 is
        // the last valid id.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Keeping the array in a private nested class means the JVM creates it when InnerBrLookup is
     * first initialized, on the first convertBrIdToString call, not when DataBinderMapper loads.
     * Being private, it can be reached only from within DataBinderMapper.
     */
    private static class InnerBrLookup {
        /**
         * Each id means its position in this array, so removing or reordering entries changes what
         * every existing id refers to. A name appended at the end gets id 5, and the length-based
         * bounds check widens to accept it without other changes.
         */
        static String sKeys[] = {
            "_all",
            "adapter",
            "data",
            "vh",
            "view"
        };
    }
}
