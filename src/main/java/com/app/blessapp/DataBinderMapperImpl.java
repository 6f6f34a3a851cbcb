/*
 * Maps layout resource ids and layout tag strings to the binding classes for the app's data-bound
 * layouts, and names the binding ids it knows. getDataBinder turns a layout id into a small local
 * number through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root view's
 * tag against the one string expected for that layout and constructs the matching binding object.
 * getLayoutId goes the other way, from a tag string to the resource id, through the map in
 * InnerLayoutIdLookup, while convertBrIdToString reads InnerBrLookup. All tables are static,
 * filled once during class initialization and only read afterwards, so the three tables and the
 * switch must list the same layouts for lookups in both directions to agree.
 */
package com.app.blessapp;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.app.blessapp.databinding.ActivityAboutUsBindingImpl;
import com.app.blessapp.databinding.ActivityAppSettingBindingImpl;
import com.app.blessapp.databinding.ActivityAttachementPreviewBindingImpl;
import com.app.blessapp.databinding.ActivityChangePasswordBindingImpl;
import com.app.blessapp.databinding.ActivityChatBindingImpl;
import com.app.blessapp.databinding.ActivityChatRoomsBindingImpl;
import com.app.blessapp.databinding.ActivityComposePostBindingImpl;
import com.app.blessapp.databinding.ActivityDashBoardBindingImpl;
import com.app.blessapp.databinding.ActivityEditMyInterestsBindingImpl;
import com.app.blessapp.databinding.ActivityEditProfileBindingImpl;
import com.app.blessapp.databinding.ActivityEnterOtpScreenBindingImpl;
import com.app.blessapp.databinding.ActivityHomeBindingImpl;
import com.app.blessapp.databinding.ActivityLikeNotificationBindingImpl;
import com.app.blessapp.databinding.ActivityLoginBindingImpl;
import com.app.blessapp.databinding.ActivityPendingRequestBindingImpl;
import com.app.blessapp.databinding.ActivityPostPreviewBindingImpl;
import com.app.blessapp.databinding.ActivityPrivacyPolicyBindingImpl;
import com.app.blessapp.databinding.ActivityProfileCreationBindingImpl;
import com.app.blessapp.databinding.ActivityPushNotificationBindingImpl;
import com.app.blessapp.databinding.ActivityResetPasswordBindingImpl;
import com.app.blessapp.databinding.ActivitySearchMyPostBindingImpl;
import com.app.blessapp.databinding.ActivitySearchResultBindingImpl;
import com.app.blessapp.databinding.ActivitySelectInterestBindingImpl;
import com.app.blessapp.databinding.ActivitySettingsBindingImpl;
import com.app.blessapp.databinding.ActivityShareToBlessBindingImpl;
import com.app.blessapp.databinding.ActivityShowCommentReactionBindingImpl;
import com.app.blessapp.databinding.ActivityShowCommentsBindingImpl;
import com.app.blessapp.databinding.ActivitySignupBindingImpl;
import com.app.blessapp.databinding.ActivitySplashBindingImpl;
import com.app.blessapp.databinding.ActivitySubCommentBindingImpl;
import com.app.blessapp.databinding.ActivityTermsPolicyBindingImpl;
import com.app.blessapp.databinding.ActivityTermsPolicyNewBindingImpl;
import com.app.blessapp.databinding.ActivityVarificationBindingImpl;
import com.app.blessapp.databinding.ActivityVarifiedBindingImpl;
import com.app.blessapp.databinding.CheckboxUserProfileBindingImpl;
import com.app.blessapp.databinding.DialiogDeletePostBindingImpl;
import com.app.blessapp.databinding.DialiogDisconnectBindingImpl;
import com.app.blessapp.databinding.DialiogHidePostBindingImpl;
import com.app.blessapp.databinding.DialiogRemoveAccountBindingImpl;
import com.app.blessapp.databinding.DialogAttachementBindingImpl;
import com.app.blessapp.databinding.DialogBlockBindingImpl;
import com.app.blessapp.databinding.DialogComposeBindingImpl;
import com.app.blessapp.databinding.DialogDeleteCommentBindingImpl;
import com.app.blessapp.databinding.DialogEditTagBindingImpl;
import com.app.blessapp.databinding.DialogLogoutBindingImpl;
import com.app.blessapp.databinding.DialogShareHomeScreenBindingImpl;
import com.app.blessapp.databinding.DialogSocialMediaBindingImpl;
import com.app.blessapp.databinding.DialogUnblockBindingImpl;
import com.app.blessapp.databinding.DialogUnfollowBindingImpl;
import com.app.blessapp.databinding.FragmentConversationBindingImpl;
import com.app.blessapp.databinding.FragmentFollowersBindingImpl;
import com.app.blessapp.databinding.FragmentHomeAllBindingImpl;
import com.app.blessapp.databinding.FragmentHomeBindingImpl;
import com.app.blessapp.databinding.FragmentLikeNotificationBindingImpl;
import com.app.blessapp.databinding.FragmentMoreBindingImpl;
import com.app.blessapp.databinding.FragmentMyProfileViewPagerBindingImpl;
import com.app.blessapp.databinding.FragmentPendingRequestsBindingImpl;
import com.app.blessapp.databinding.FragmentSearchPostViewPagerBindingImpl;
import com.app.blessapp.databinding.FragmentSearchRecentlyBindingImpl;
import com.app.blessapp.databinding.FragmentSearchViewPagerBindingImpl;
import com.app.blessapp.databinding.FragmentShowCommentReactionsBindingImpl;
import com.app.blessapp.databinding.HomeItemSharePostBindingImpl;
import com.app.blessapp.databinding.ItemConversationListBindingImpl;
import com.app.blessapp.databinding.ItemHomeAllBindingImpl;
import com.app.blessapp.databinding.ItemSharedPostBindingImpl;
import com.app.blessapp.databinding.ListItemColorBindingImpl;
import com.app.blessapp.databinding.ListItemCommentBindingImpl;
import com.app.blessapp.databinding.ListItemEditInterestdBindingImpl;
import com.app.blessapp.databinding.ListItemFollowersBindingImpl;
import com.app.blessapp.databinding.ListItemInterestBindingImpl;
import com.app.blessapp.databinding.ListItemPendingRequestBindingImpl;
import com.app.blessapp.databinding.ListItemSearchBindingImpl;
import com.app.blessapp.databinding.ListItemSearchRecentlyBindingImpl;
import com.app.blessapp.databinding.ListItemSubcommentBindingImpl;
import com.app.blessapp.databinding.ListItemWhoReactedBindingImpl;
import com.app.blessapp.databinding.PopupCommentReactionBindingImpl;
import com.app.blessapp.databinding.PopupWindowColorsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper and overrides five of its methods. It declares no
 * instance fields, and all state lives in static tables, so any two instances give the same
 * answers for the same arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 77 with no gaps, one per bound layout. Numbering starts at 1
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any result of
   * 0 or less as a layout it does not handle. Adding a layout needs a fresh positive value here, a
   * put in the static block, a case in the switch and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYAPPSETTING = 2;

  private static final int LAYOUT_ACTIVITYATTACHEMENTPREVIEW = 3;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYCHAT = 5;

  private static final int LAYOUT_ACTIVITYCHATROOMS = 6;

  private static final int LAYOUT_ACTIVITYCOMPOSEPOST = 7;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 8;

  private static final int LAYOUT_ACTIVITYEDITMYINTERESTS = 9;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 10;

  private static final int LAYOUT_ACTIVITYENTEROTPSCREEN = 11;

  /**
   * Distinct from LAYOUT_FRAGMENTHOME (52). Each layout file gets its own number even where the
   * names overlap, and the switch needs every value to be unique so that one case never shadows
   * another.
   */
  private static final int LAYOUT_ACTIVITYHOME = 12;

  private static final int LAYOUT_ACTIVITYLIKENOTIFICATION = 13;

  private static final int LAYOUT_ACTIVITYLOGIN = 14;

  private static final int LAYOUT_ACTIVITYPENDINGREQUEST = 15;

  private static final int LAYOUT_ACTIVITYPOSTPREVIEW = 16;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 17;

  private static final int LAYOUT_ACTIVITYPROFILECREATION = 18;

  private static final int LAYOUT_ACTIVITYPUSHNOTIFICATION = 19;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 20;

  private static final int LAYOUT_ACTIVITYSEARCHMYPOST = 21;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 22;

  private static final int LAYOUT_ACTIVITYSELECTINTEREST = 23;

  private static final int LAYOUT_ACTIVITYSETTINGS = 24;

  private static final int LAYOUT_ACTIVITYSHARETOBLESS = 25;

  private static final int LAYOUT_ACTIVITYSHOWCOMMENTREACTION = 26;

  private static final int LAYOUT_ACTIVITYSHOWCOMMENTS = 27;

  private static final int LAYOUT_ACTIVITYSIGNUP = 28;

  private static final int LAYOUT_ACTIVITYSPLASH = 29;

  private static final int LAYOUT_ACTIVITYSUBCOMMENT = 30;

  private static final int LAYOUT_ACTIVITYTERMSPOLICY = 31;

  /**
   * activity_terms_policy_new takes its own number, 32, next to activity_terms_policy at 31. The
   * two layouts are kept apart here, in the lookup and in the tag strings.
   */
  private static final int LAYOUT_ACTIVITYTERMSPOLICYNEW = 32;

  private static final int LAYOUT_ACTIVITYVARIFICATION = 33;

  private static final int LAYOUT_ACTIVITYVARIFIED = 34;

  /**
   * The numbers continue past the 34 activity layouts without a break. They follow the layout
   * names in alphabetical order, but the code relies only on each value being positive and unique,
   * not on the order.
   */
  private static final int LAYOUT_CHECKBOXUSERPROFILE = 35;

  /**
   * The four layouts spelled dialiog_ take 36 to 39, and the dialog_ ones take 40 to 49. Those
   * spellings must match the R.layout fields and tag strings exactly, because the tags are
   * compared as whole strings.
   */
  private static final int LAYOUT_DIALIOGDELETEPOST = 36;

  private static final int LAYOUT_DIALIOGDISCONNECT = 37;

  private static final int LAYOUT_DIALIOGHIDEPOST = 38;

  private static final int LAYOUT_DIALIOGREMOVEACCOUNT = 39;

  private static final int LAYOUT_DIALOGATTACHEMENT = 40;

  private static final int LAYOUT_DIALOGBLOCK = 41;

  private static final int LAYOUT_DIALOGCOMPOSE = 42;

  private static final int LAYOUT_DIALOGDELETECOMMENT = 43;

  private static final int LAYOUT_DIALOGEDITTAG = 44;

  private static final int LAYOUT_DIALOGLOGOUT = 45;

  private static final int LAYOUT_DIALOGSHAREHOMESCREEN = 46;

  private static final int LAYOUT_DIALOGSOCIALMEDIA = 47;

  private static final int LAYOUT_DIALOGUNBLOCK = 48;

  private static final int LAYOUT_DIALOGUNFOLLOW = 49;

  /**
   * The fragment layouts occupy 50 to 61. fragment_home (52) comes before fragment_home_all (53)
   * because the shorter name sorts first.
   */
  private static final int LAYOUT_FRAGMENTCONVERSATION = 50;

  private static final int LAYOUT_FRAGMENTFOLLOWERS = 51;

  private static final int LAYOUT_FRAGMENTHOME = 52;

  private static final int LAYOUT_FRAGMENTHOMEALL = 53;

  private static final int LAYOUT_FRAGMENTLIKENOTIFICATION = 54;

  private static final int LAYOUT_FRAGMENTMORE = 55;

  private static final int LAYOUT_FRAGMENTMYPROFILEVIEWPAGER = 56;

  private static final int LAYOUT_FRAGMENTPENDINGREQUESTS = 57;

  private static final int LAYOUT_FRAGMENTSEARCHPOSTVIEWPAGER = 58;

  private static final int LAYOUT_FRAGMENTSEARCHRECENTLY = 59;

  private static final int LAYOUT_FRAGMENTSEARCHVIEWPAGER = 60;

  private static final int LAYOUT_FRAGMENTSHOWCOMMENTREACTIONS = 61;

  /**
   * home_item_share_post is 62, the item_ layouts are 63 to 65, and the list_item_ layouts are 66
   * to 75. The popup layouts close the range at 76 and 77.
   */
  private static final int LAYOUT_HOMEITEMSHAREPOST = 62;

  private static final int LAYOUT_ITEMCONVERSATIONLIST = 63;

  private static final int LAYOUT_ITEMHOMEALL = 64;

  private static final int LAYOUT_ITEMSHAREDPOST = 65;

  private static final int LAYOUT_LISTITEMCOLOR = 66;

  private static final int LAYOUT_LISTITEMCOMMENT = 67;

  private static final int LAYOUT_LISTITEMEDITINTERESTD = 68;

  private static final int LAYOUT_LISTITEMFOLLOWERS = 69;

  private static final int LAYOUT_LISTITEMINTEREST = 70;

  private static final int LAYOUT_LISTITEMPENDINGREQUEST = 71;

  /**
   * The constant name drops the trailing underscore that the resource list_item_search_ carries.
   * The lookup and the switch below both use the resource name with its underscore.
   */
  private static final int LAYOUT_LISTITEMSEARCH = 72;

  private static final int LAYOUT_LISTITEMSEARCHRECENTLY = 73;

  private static final int LAYOUT_LISTITEMSUBCOMMENT = 74;

  private static final int LAYOUT_LISTITEMWHOREACTED = 75;

  private static final int LAYOUT_POPUPCOMMENTREACTION = 76;

  /**
   * This is the highest local number. It equals the entry count of 77 used as the initial size for
   * both lookup tables.
   */
  private static final int LAYOUT_POPUPWINDOWCOLORS = 77;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The initial capacity of
   * 77 matches the entry count, and a SparseIntArray grows past it if needed, so the number sizes
   * the table rather than limiting it. Lookups binary-search the sorted keys and yield 0 for a key
   * that is absent.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(77);

  static {
    // Runs once, when the class is initialized, before any getDataBinder call can read the table.
    // Each put pairs a resource id with its local number, for example R.layout.activity_about_us
    // with 1. Two puts with the same resource id would leave only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_setting, LAYOUT_ACTIVITYAPPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attachement_preview, LAYOUT_ACTIVITYATTACHEMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_rooms, LAYOUT_ACTIVITYCHATROOMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compose_post, LAYOUT_ACTIVITYCOMPOSEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dash_board, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_my_interests, LAYOUT_ACTIVITYEDITMYINTERESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enter_otp_screen, LAYOUT_ACTIVITYENTEROTPSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_like_notification, LAYOUT_ACTIVITYLIKENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pending_request, LAYOUT_ACTIVITYPENDINGREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_preview, LAYOUT_ACTIVITYPOSTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_creation, LAYOUT_ACTIVITYPROFILECREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_notification, LAYOUT_ACTIVITYPUSHNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_my_post, LAYOUT_ACTIVITYSEARCHMYPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_interest, LAYOUT_ACTIVITYSELECTINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_to_bless, LAYOUT_ACTIVITYSHARETOBLESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_comment_reaction, LAYOUT_ACTIVITYSHOWCOMMENTREACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_comments, LAYOUT_ACTIVITYSHOWCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_comment, LAYOUT_ACTIVITYSUBCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_policy, LAYOUT_ACTIVITYTERMSPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_policy_new, LAYOUT_ACTIVITYTERMSPOLICYNEW);
    // activity_varification and activity_varified are separate resources with numbers 33 and 34.
    // Both spellings are used as they appear in R.layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_varification, LAYOUT_ACTIVITYVARIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_varified, LAYOUT_ACTIVITYVARIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkbox_user_profile, LAYOUT_CHECKBOXUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialiog_delete_post, LAYOUT_DIALIOGDELETEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialiog_disconnect, LAYOUT_DIALIOGDISCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialiog_hide_post, LAYOUT_DIALIOGHIDEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialiog_remove_account, LAYOUT_DIALIOGREMOVEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_attachement, LAYOUT_DIALOGATTACHEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_block, LAYOUT_DIALOGBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_compose, LAYOUT_DIALOGCOMPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_comment, LAYOUT_DIALOGDELETECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_tag, LAYOUT_DIALOGEDITTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout, LAYOUT_DIALOGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_home_screen, LAYOUT_DIALOGSHAREHOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_social_media, LAYOUT_DIALOGSOCIALMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unblock, LAYOUT_DIALOGUNBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unfollow, LAYOUT_DIALOGUNFOLLOW);
    // Local numbers for the fragment layouts start here at 50, right after dialog_unfollow at 49.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation, LAYOUT_FRAGMENTCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_followers, LAYOUT_FRAGMENTFOLLOWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_all, LAYOUT_FRAGMENTHOMEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_like_notification, LAYOUT_FRAGMENTLIKENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_profile_view_pager, LAYOUT_FRAGMENTMYPROFILEVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pending_requests, LAYOUT_FRAGMENTPENDINGREQUESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_post_view_pager, LAYOUT_FRAGMENTSEARCHPOSTVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_recently, LAYOUT_FRAGMENTSEARCHRECENTLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_view_pager, LAYOUT_FRAGMENTSEARCHVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_comment_reactions, LAYOUT_FRAGMENTSHOWCOMMENTREACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_share_post, LAYOUT_HOMEITEMSHAREPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation_list, LAYOUT_ITEMCONVERSATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_all, LAYOUT_ITEMHOMEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shared_post, LAYOUT_ITEMSHAREDPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_color, LAYOUT_LISTITEMCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_comment, LAYOUT_LISTITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_edit_interestd, LAYOUT_LISTITEMEDITINTERESTD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_followers, LAYOUT_LISTITEMFOLLOWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_interest, LAYOUT_LISTITEMINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_pending_request, LAYOUT_LISTITEMPENDINGREQUEST);
    // The resource is named list_item_search_ with a trailing underscore. Its local number is 72,
    // and its tag becomes layout/list_item_search__0, with two underscores before the 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_search_, LAYOUT_LISTITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_search_recently, LAYOUT_LISTITEMSEARCHRECENTLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_subcomment, LAYOUT_LISTITEMSUBCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_who_reacted, LAYOUT_LISTITEMWHOREACTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_comment_reaction, LAYOUT_POPUPCOMMENTREACTION);
    // After this put the table holds 77 entries, one for each local number from 1 to 77.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_window_colors, LAYOUT_POPUPWINDOWCOLORS);
  }

  /**
   * Builds the binding object for one inflated root view. The resource id becomes a local number
   * through INTERNAL_LAYOUT_ID_LOOKUP, and unknown ids give 0 and fall straight to the final null
   * without touching the view. For a known id, the root's tag must be non-null and equal to
   * layout/<name>_0. A match constructs the binding from the given component and view. A mismatch
   * throws IllegalArgumentException naming the layout and the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_login gives 14. A resource id from another module, or any
    // R.layout value not in the table, gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are local numbers. This check also means the view is never read for
    // layouts outside the table, so a null view with an unknown id still returns null.
    if(localizedLayoutId > 0) {
      // For a known layout, a null view fails here with a NullPointerException, before any tag
      // comparison.
      final Object tag = view.getTag();
      // The tag is checked before the switch. A known layout whose root has no tag therefore
      // always fails with this RuntimeException, rather than with the per-layout
      // IllegalArgumentException below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares against a single expected tag. There is no default branch, and every
      // number the lookup can produce has its own case. Each case either returns or throws, so
      // control reaches the final return only for unknown layouts.
      switch(localizedLayoutId) {
        // Trace: layoutId R.layout.activity_about_us gives 1 and lands here. The tag
        // "layout/activity_about_us_0" returns a new ActivityAboutUsBindingImpl built from the
        // caller's component and view.
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The literal sits on the left of equals, so the comparison is String.equals on a known
          // string. A tag that is not a String, or a String with any other text, compares false
          // and reaches the throw.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // Example: a view tagged "layout/activity_app_setting_0" passed with the about-us
          // resource id throws "The tag for activity_about_us is invalid. Received:
          // layout/activity_app_setting_0". The tag object is joined into the message by string
          // concatenation.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPSETTING: {
          if ("layout/activity_app_setting_0".equals(tag)) {
            return new ActivityAppSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTACHEMENTPREVIEW: {
          if ("layout/activity_attachement_preview_0".equals(tag)) {
            return new ActivityAttachementPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attachement_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATROOMS: {
          if ("layout/activity_chat_rooms_0".equals(tag)) {
            return new ActivityChatRoomsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_rooms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPOSEPOST: {
          if ("layout/activity_compose_post_0".equals(tag)) {
            return new ActivityComposePostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compose_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dash_board_0".equals(tag)) {
            return new ActivityDashBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dash_board is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITMYINTERESTS: {
          if ("layout/activity_edit_my_interests_0".equals(tag)) {
            return new ActivityEditMyInterestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_my_interests is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTEROTPSCREEN: {
          if ("layout/activity_enter_otp_screen_0".equals(tag)) {
            return new ActivityEnterOtpScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enter_otp_screen is invalid. Received: " + tag);
        }
        // activity_home (12) and fragment_home (52) are different layouts whose tags differ in
        // their prefix. A fragment_home view passed with the activity_home id throws here instead
        // of building the wrong binding class.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIKENOTIFICATION: {
          if ("layout/activity_like_notification_0".equals(tag)) {
            return new ActivityLikeNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_like_notification is invalid. Received: " + tag);
        }
        // Trace: R.layout.activity_login gives 14. A root tagged "layout/activity_login_0" yields
        // an ActivityLoginBindingImpl, and any other non-null tag throws with activity_login in
        // the message.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPENDINGREQUEST: {
          if ("layout/activity_pending_request_0".equals(tag)) {
            return new ActivityPendingRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pending_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTPREVIEW: {
          if ("layout/activity_post_preview_0".equals(tag)) {
            return new ActivityPostPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new ActivityPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILECREATION: {
          if ("layout/activity_profile_creation_0".equals(tag)) {
            return new ActivityProfileCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUSHNOTIFICATION: {
          if ("layout/activity_push_notification_0".equals(tag)) {
            return new ActivityPushNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_push_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHMYPOST: {
          if ("layout/activity_search_my_post_0".equals(tag)) {
            return new ActivitySearchMyPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_my_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRESULT: {
          if ("layout/activity_search_result_0".equals(tag)) {
            return new ActivitySearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTINTEREST: {
          if ("layout/activity_select_interest_0".equals(tag)) {
            return new ActivitySelectInterestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_interest is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARETOBLESS: {
          if ("layout/activity_share_to_bless_0".equals(tag)) {
            return new ActivityShareToBlessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_to_bless is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWCOMMENTREACTION: {
          if ("layout/activity_show_comment_reaction_0".equals(tag)) {
            return new ActivityShowCommentReactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_comment_reaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWCOMMENTS: {
          if ("layout/activity_show_comments_0".equals(tag)) {
            return new ActivityShowCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBCOMMENT: {
          if ("layout/activity_sub_comment_0".equals(tag)) {
            return new ActivitySubCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_comment is invalid. Received: " + tag);
        }
        // "layout/activity_terms_policy_new_0" does not match here, because equals needs the whole
        // string. Each of the two terms layouts accepts only its own tag, and the _new one is
        // handled in the next case.
        case  LAYOUT_ACTIVITYTERMSPOLICY: {
          if ("layout/activity_terms_policy_0".equals(tag)) {
            return new ActivityTermsPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMSPOLICYNEW: {
          if ("layout/activity_terms_policy_new_0".equals(tag)) {
            return new ActivityTermsPolicyNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_policy_new is invalid. Received: " + tag);
        }
        // "layout/activity_varification_0" and "layout/activity_varified_0" share a long prefix,
        // but whole-string comparison keeps them apart. Each binding class is reached only with
        // its own tag.
        case  LAYOUT_ACTIVITYVARIFICATION: {
          if ("layout/activity_varification_0".equals(tag)) {
            return new ActivityVarificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_varification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVARIFIED: {
          if ("layout/activity_varified_0".equals(tag)) {
            return new ActivityVarifiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_varified is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKBOXUSERPROFILE: {
          if ("layout/checkbox_user_profile_0".equals(tag)) {
            return new CheckboxUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkbox_user_profile is invalid. Received: " + tag);
        }
        // The expected tag keeps the dialiog spelling of the layout name. A tag spelled with
        // dialog in its place would not match and would throw.
        case  LAYOUT_DIALIOGDELETEPOST: {
          if ("layout/dialiog_delete_post_0".equals(tag)) {
            return new DialiogDeletePostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialiog_delete_post is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALIOGDISCONNECT: {
          if ("layout/dialiog_disconnect_0".equals(tag)) {
            return new DialiogDisconnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialiog_disconnect is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALIOGHIDEPOST: {
          if ("layout/dialiog_hide_post_0".equals(tag)) {
            return new DialiogHidePostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialiog_hide_post is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALIOGREMOVEACCOUNT: {
          if ("layout/dialiog_remove_account_0".equals(tag)) {
            return new DialiogRemoveAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialiog_remove_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGATTACHEMENT: {
          if ("layout/dialog_attachement_0".equals(tag)) {
            return new DialogAttachementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_attachement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBLOCK: {
          if ("layout/dialog_block_0".equals(tag)) {
            return new DialogBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_block is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMPOSE: {
          if ("layout/dialog_compose_0".equals(tag)) {
            return new DialogComposeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_compose is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETECOMMENT: {
          if ("layout/dialog_delete_comment_0".equals(tag)) {
            return new DialogDeleteCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITTAG: {
          if ("layout/dialog_edit_tag_0".equals(tag)) {
            return new DialogEditTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGOUT: {
          if ("layout/dialog_logout_0".equals(tag)) {
            return new DialogLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHAREHOMESCREEN: {
          if ("layout/dialog_share_home_screen_0".equals(tag)) {
            return new DialogShareHomeScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_home_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSOCIALMEDIA: {
          if ("layout/dialog_social_media_0".equals(tag)) {
            return new DialogSocialMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_social_media is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNBLOCK: {
          if ("layout/dialog_unblock_0".equals(tag)) {
            return new DialogUnblockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unblock is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNFOLLOW: {
          if ("layout/dialog_unfollow_0".equals(tag)) {
            return new DialogUnfollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unfollow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONVERSATION: {
          if ("layout/fragment_conversation_0".equals(tag)) {
            return new FragmentConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWERS: {
          if ("layout/fragment_followers_0".equals(tag)) {
            return new FragmentFollowersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_followers is invalid. Received: " + tag);
        }
        // "layout/fragment_home_0" is matched in full. The longer "layout/fragment_home_all_0"
        // does not match it and is accepted only in the following case, number 53.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEALL: {
          if ("layout/fragment_home_all_0".equals(tag)) {
            return new FragmentHomeAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIKENOTIFICATION: {
          if ("layout/fragment_like_notification_0".equals(tag)) {
            return new FragmentLikeNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_like_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPROFILEVIEWPAGER: {
          if ("layout/fragment_my_profile_view_pager_0".equals(tag)) {
            return new FragmentMyProfileViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_profile_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPENDINGREQUESTS: {
          if ("layout/fragment_pending_requests_0".equals(tag)) {
            return new FragmentPendingRequestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pending_requests is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHPOSTVIEWPAGER: {
          if ("layout/fragment_search_post_view_pager_0".equals(tag)) {
            return new FragmentSearchPostViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_post_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRECENTLY: {
          if ("layout/fragment_search_recently_0".equals(tag)) {
            return new FragmentSearchRecentlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_recently is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHVIEWPAGER: {
          if ("layout/fragment_search_view_pager_0".equals(tag)) {
            return new FragmentSearchViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOWCOMMENTREACTIONS: {
          if ("layout/fragment_show_comment_reactions_0".equals(tag)) {
            return new FragmentShowCommentReactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show_comment_reactions is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMSHAREPOST: {
          if ("layout/home_item_share_post_0".equals(tag)) {
            return new HomeItemSharePostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_share_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONVERSATIONLIST: {
          if ("layout/item_conversation_list_0".equals(tag)) {
            return new ItemConversationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_conversation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEALL: {
          if ("layout/item_home_all_0".equals(tag)) {
            return new ItemHomeAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAREDPOST: {
          if ("layout/item_shared_post_0".equals(tag)) {
            return new ItemSharedPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shared_post is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOLOR: {
          if ("layout/list_item_color_0".equals(tag)) {
            return new ListItemColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_color is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOMMENT: {
          if ("layout/list_item_comment_0".equals(tag)) {
            return new ListItemCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEDITINTERESTD: {
          if ("layout/list_item_edit_interestd_0".equals(tag)) {
            return new ListItemEditInterestdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_edit_interestd is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFOLLOWERS: {
          if ("layout/list_item_followers_0".equals(tag)) {
            return new ListItemFollowersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_followers is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMINTEREST: {
          if ("layout/list_item_interest_0".equals(tag)) {
            return new ListItemInterestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_interest is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPENDINGREQUEST: {
          if ("layout/list_item_pending_request_0".equals(tag)) {
            return new ListItemPendingRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_pending_request is invalid. Received: " + tag);
        }
        // Case 72 expects the tag "layout/list_item_search__0". A root tagged
        // "layout/list_item_search_0", with one underscore, throws with list_item_search_ named in
        // the message.
        case  LAYOUT_LISTITEMSEARCH: {
          if ("layout/list_item_search__0".equals(tag)) {
            return new ListItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_search_ is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSEARCHRECENTLY: {
          if ("layout/list_item_search_recently_0".equals(tag)) {
            return new ListItemSearchRecentlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_search_recently is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSUBCOMMENT: {
          if ("layout/list_item_subcomment_0".equals(tag)) {
            return new ListItemSubcommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_subcomment is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMWHOREACTED: {
          if ("layout/list_item_who_reacted_0".equals(tag)) {
            return new ListItemWhoReactedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_who_reacted is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCOMMENTREACTION: {
          if ("layout/popup_comment_reaction_0".equals(tag)) {
            return new PopupCommentReactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_comment_reaction is invalid. Received: " + tag);
        }
        // This is the last case, number 77. With it, all 77 local numbers from the lookup are
        // covered, and each one either returns a binding or throws.
        case  LAYOUT_POPUPWINDOWCOLORS: {
          if ("layout/popup_window_colors_0".equals(tag)) {
            return new PopupWindowColorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_window_colors is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, that is, when the resource id is not one of the 77
    // layouts here. The caller gets null rather than an exception.
    return null;
  }

  /**
   * Variant for a layout whose root inflates to several views. It returns null for a null or empty
   * array. For a layout in the table, it first requires the first view to carry a tag and throws
   * RuntimeException otherwise. No case here builds a multi-view binding, so every call that does
   * not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException and a null array cannot cause a NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view variant. An id outside the table gives 0 and skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is examined, and later elements are not read. A null first
      // element would throw a NullPointerException here.
      final Object tag = views[0].getTag();
      // Same exception type and message as the single-view variant, so the error alone does not
      // show which of the two methods raised it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned on every path that does not throw, whether or not the layout is in the table.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. Example: "layout/activity_chat_0" returns
   * R.layout.activity_chat. "layout/activity_chat" without the _0, or any tag not in the map,
   * returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early means a null tag never touches InnerLayoutIdLookup, so that nested class and
    // its 77-entry map are not initialized by such a call.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class and fills its
    // map, and later calls reuse it. The boxed Integer is null when the key is absent.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 serves as "not found". It cannot be confused with a real layout, because Android resource
    // ids are never 0.
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  /**
   * Turns a binding id number into its name. Only 0, named "_all", is registered, so any other id
   * comes back as null, which is SparseArray.get's result for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: 0 gives "_all" and 5 gives null, which is passed to the caller unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding one freshly created mapper from
   * com.android.databinding.library.baseAdapters. The initial capacity of 1 matches that single
   * element. Because the list is new each time, changes a caller makes to it do not carry over to
   * later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for binding-id names, initialized on its first access from convertBrIdToString. The
   * capacity of 2 is only a starting size, and a single entry is put.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is named "_all". It is the only entry, so it is the only id convertBrIdToString can
      // name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-resource map read by getLayoutId. As a static nested class, it is initialized
   * on first access rather than with the outer class. Its keys must match the strings compared in
   * getDataBinder letter for letter, or a tag accepted in one direction would be missed in the
   * other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 77 up to 128, giving a resize threshold of 96 at the
     * default 0.75 load factor. All 77 puts therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(77);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is the R.layout id of
      // that name. For example, "layout/activity_about_us_0" gives R.layout.activity_about_us, the
      // same id that INTERNAL_LAYOUT_ID_LOOKUP maps to local number 1.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_app_setting_0", R.layout.activity_app_setting);
      sKeys.put("layout/activity_attachement_preview_0", R.layout.activity_attachement_preview);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_chat_rooms_0", R.layout.activity_chat_rooms);
      sKeys.put("layout/activity_compose_post_0", R.layout.activity_compose_post);
      sKeys.put("layout/activity_dash_board_0", R.layout.activity_dash_board);
      sKeys.put("layout/activity_edit_my_interests_0", R.layout.activity_edit_my_interests);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_enter_otp_screen_0", R.layout.activity_enter_otp_screen);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_like_notification_0", R.layout.activity_like_notification);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_pending_request_0", R.layout.activity_pending_request);
      sKeys.put("layout/activity_post_preview_0", R.layout.activity_post_preview);
      sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_profile_creation_0", R.layout.activity_profile_creation);
      sKeys.put("layout/activity_push_notification_0", R.layout.activity_push_notification);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_search_my_post_0", R.layout.activity_search_my_post);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/activity_select_interest_0", R.layout.activity_select_interest);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_share_to_bless_0", R.layout.activity_share_to_bless);
      sKeys.put("layout/activity_show_comment_reaction_0", R.layout.activity_show_comment_reaction);
      sKeys.put("layout/activity_show_comments_0", R.layout.activity_show_comments);
      sKeys.put("layout/activity_signup_0", R.layout.activity_signup);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_sub_comment_0", R.layout.activity_sub_comment);
      sKeys.put("layout/activity_terms_policy_0", R.layout.activity_terms_policy);
      sKeys.put("layout/activity_terms_policy_new_0", R.layout.activity_terms_policy_new);
      sKeys.put("layout/activity_varification_0", R.layout.activity_varification);
      sKeys.put("layout/activity_varified_0", R.layout.activity_varified);
      sKeys.put("layout/checkbox_user_profile_0", R.layout.checkbox_user_profile);
      sKeys.put("layout/dialiog_delete_post_0", R.layout.dialiog_delete_post);
      sKeys.put("layout/dialiog_disconnect_0", R.layout.dialiog_disconnect);
      sKeys.put("layout/dialiog_hide_post_0", R.layout.dialiog_hide_post);
      sKeys.put("layout/dialiog_remove_account_0", R.layout.dialiog_remove_account);
      sKeys.put("layout/dialog_attachement_0", R.layout.dialog_attachement);
      sKeys.put("layout/dialog_block_0", R.layout.dialog_block);
      sKeys.put("layout/dialog_compose_0", R.layout.dialog_compose);
      sKeys.put("layout/dialog_delete_comment_0", R.layout.dialog_delete_comment);
      sKeys.put("layout/dialog_edit_tag_0", R.layout.dialog_edit_tag);
      sKeys.put("layout/dialog_logout_0", R.layout.dialog_logout);
      sKeys.put("layout/dialog_share_home_screen_0", R.layout.dialog_share_home_screen);
      sKeys.put("layout/dialog_social_media_0", R.layout.dialog_social_media);
      sKeys.put("layout/dialog_unblock_0", R.layout.dialog_unblock);
      sKeys.put("layout/dialog_unfollow_0", R.layout.dialog_unfollow);
      // Fragment tags start here. "layout/fragment_home_0" and "layout/fragment_home_all_0" are
      // separate keys, so each returns its own resource id.
      sKeys.put("layout/fragment_conversation_0", R.layout.fragment_conversation);
      sKeys.put("layout/fragment_followers_0", R.layout.fragment_followers);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_all_0", R.layout.fragment_home_all);
      sKeys.put("layout/fragment_like_notification_0", R.layout.fragment_like_notification);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_my_profile_view_pager_0", R.layout.fragment_my_profile_view_pager);
      sKeys.put("layout/fragment_pending_requests_0", R.layout.fragment_pending_requests);
      sKeys.put("layout/fragment_search_post_view_pager_0", R.layout.fragment_search_post_view_pager);
      sKeys.put("layout/fragment_search_recently_0", R.layout.fragment_search_recently);
      sKeys.put("layout/fragment_search_view_pager_0", R.layout.fragment_search_view_pager);
      sKeys.put("layout/fragment_show_comment_reactions_0", R.layout.fragment_show_comment_reactions);
      sKeys.put("layout/home_item_share_post_0", R.layout.home_item_share_post);
      sKeys.put("layout/item_conversation_list_0", R.layout.item_conversation_list);
      sKeys.put("layout/item_home_all_0", R.layout.item_home_all);
      sKeys.put("layout/item_shared_post_0", R.layout.item_shared_post);
      sKeys.put("layout/list_item_color_0", R.layout.list_item_color);
      sKeys.put("layout/list_item_comment_0", R.layout.list_item_comment);
      sKeys.put("layout/list_item_edit_interestd_0", R.layout.list_item_edit_interestd);
      sKeys.put("layout/list_item_followers_0", R.layout.list_item_followers);
      sKeys.put("layout/list_item_interest_0", R.layout.list_item_interest);
      sKeys.put("layout/list_item_pending_request_0", R.layout.list_item_pending_request);
      // The key has two underscores before the 0 because the layout name list_item_search_ itself
      // ends in one. Looking up "layout/list_item_search_0" finds nothing and so returns 0.
      sKeys.put("layout/list_item_search__0", R.layout.list_item_search_);
      sKeys.put("layout/list_item_search_recently_0", R.layout.list_item_search_recently);
      sKeys.put("layout/list_item_subcomment_0", R.layout.list_item_subcomment);
      sKeys.put("layout/list_item_who_reacted_0", R.layout.list_item_who_reacted);
      sKeys.put("layout/popup_comment_reaction_0", R.layout.popup_comment_reaction);
      // This is the last of the 77 puts. Each tag tested in getDataBinder's switch appears once
      // here, so getLayoutId(tag) followed by getDataBinder with that id takes the case that
      // accepts the same tag.
      sKeys.put("layout/popup_window_colors_0", R.layout.popup_window_colors);
    }
  }
}
