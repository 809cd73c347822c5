/*
 * Inflates the app's data-binding layouts under Robolectric, once per resource qualifier, and
 * checks that each yields the binding class expected for that qualifier; it also checks that a
 * further list of plain layouts inflates at all. Each mappedLayouts test passes check a flat array
 * of layout-name and binding-name pairs. check resolves each name to a layout id, inflates it
 * through DataBindingUtil against a throwaway FrameLayout parent and compares the binding's simple
 * class name, and for the default qualifier it also inspects the binding's view fields. Failures
 * are collected into one string and asserted empty at the end, so a single run reports every
 * broken layout rather than stopping at the first. Both inflating tests use the Material-themed
 * context from ctx.
 */
package com.rentalio.msvgolive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
/**
 * Every layout the binding mapper maps inflates through DataBindingUtil into the class the mapper names,
 * in each qualifier it has a copy for, with the views its binding looks up present.
 */
public class LayoutBindingTest {
  /**
   * Runs after every test and stops the global Koin context, so a context started while one test
   * ran is not still registered when the next test's application starts; Koin refuses to start a
   * second global context.
   */
  @org.junit.After public void stopKoin() { org.koin.core.context.DefaultContextExtKt.stopKoin(); }

  /**
   * Material widgets require a MaterialComponents theme when they are created, so layouts are
   * inflated through this wrapper rather than the bare application context; each call builds a new
   * wrapper.
   */
  static Context ctx() {
    return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
  }
  /**
   * pairs alternates layout name and expected binding simple name, so its length must be even and
   * pairs[i + 1] is read for each even i. q is both the label put in front of every message and
   * the switch for the view-field check, which runs only when q is empty.
   */
  static void check(String q, String[] pairs) {
    Context c = ctx();
    LayoutInflater inf = LayoutInflater.from(c);
    // The parent only lends layout params: inflation below never attaches to it, so it stays empty
    // however many layouts the loop inflates.
    FrameLayout parent = new FrameLayout(c);
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < pairs.length; i += 2) {
      // getIdentifier gives 0 for a name with no layout in this package; the inflate then throws,
      // and the catch records it like any other failure.
      int id = c.getResources().getIdentifier(pairs[i], "layout", c.getPackageName());
      try {
        // attachToParent is false, so the binding's root comes back detached and the next
        // iteration starts from the same empty parent.
        ViewDataBinding b = DataBindingUtil.inflate(inf, id, parent, false);
        // A null binding turns into the text "null", which never equals a class name and so is
        // reported as a mismatch.
        String got = b == null ? "null" : b.getClass().getSimpleName();
        // Only the simple name is compared, so an expected name such as ProfileBindingImpl for
        // activity_profile must match the concrete class actually returned, not a declared binding
        // type.
        if (!got.equals(pairs[i + 1])) sb.append("[" + q + "] " + pairs[i] + ": got " + got + " want " + pairs[i + 1] + "\n");
        else {
          // Runs the binding's pending expressions now, so an error in them is thrown inside this
          // try and recorded with the layout's name.
          b.executePendingBindings();
          // Walks from the concrete class up to, but not including, ViewDataBinding, because the
          // view fields can be declared on a superclass of the returned class. Only in the default
          // configuration must each public View field be non-null; fields marked @Nullable are
          // passed over because the binding allows them to be absent.
          for (Class<?> k = b.getClass(); k != ViewDataBinding.class; k = k.getSuperclass())
            for (java.lang.reflect.Field f : k.getDeclaredFields())
              if (q.isEmpty() && View.class.isAssignableFrom(f.getType()) && java.lang.reflect.Modifier.isPublic(f.getModifiers())
                  && f.getAnnotation(androidx.annotation.Nullable.class) == null && f.get(b) == null)
                sb.append("[" + q + "] " + pairs[i] + ": " + f.getName() + " missing\n");
        }
      } catch (Throwable t) {
        // Inflation errors arrive wrapped, so the chain is followed to its innermost cause, and
        // both the outer throwable and that cause go into the message.
        Throwable r = t; while (r.getCause() != null) r = r.getCause();
        sb.append("[" + q + "] " + pairs[i] + ": " + t + " | root cause " + r + "\n");
      }
    }
    // Comparing against an empty string makes the failure text the whole collected list, one line
    // per broken layout and qualifier.
    org.junit.Assert.assertEquals("", sb.toString());
  }
  /**
   * Covers layouts checked only for whether they inflate: they go through LayoutInflater directly,
   * with no expected binding class and no field check, in the test's default configuration.
   */
  @Test public void otherInflatedLayouts() {
    Context c = ctx();
    LayoutInflater inf = LayoutInflater.from(c);
    FrameLayout parent = new FrameLayout(c);
    StringBuilder sb = new StringBuilder();
    for (String n : new String[] { "adapter_filter_spinner", "app_update_dialog", "audio_list_adapter", "audio_subtitle_view", "board_list", "browse_textbook_home", "chapter_list_book_adapter", "chapter_resource_adapter", "child_details", "child_view_concept_video", "class_list", "curriculum_textbook_home", "dialog_please_wait", "fragment_camera", "fragment_video_player", "grades_textbook_home", "item_board_header", "item_country", "item_more_menu", "item_recent_search", "item_space", "list_item_chapter_note", "list_mage_note_recycler", "parent_list", "popup_interchallenge_school", "push_notif", "push_notif_expanded", "push_notif_expanded_without_timer", "push_notif_without_timer", "questions_snap", "quiz_home_thumbnail_adapter", "rapid_revise_concept_video", "rapid_revise_option_adapter", "receiver_listitem", "school_search_layout", "search_sub_topic_adapter", "sender_listitem", "sign_in_facebook_btn", "sign_in_google_btn", "sign_in_mobile_no_btn", "state_board_list", "sub_topic_adapter", "topic_list_adapter", "video_media_player_view", "video_playback_view", "video_player_landscape" }) {
      int id = c.getResources().getIdentifier(n, "layout", c.getPackageName());
      // The returned view is dropped; only an exception counts, and it is recorded with its root
      // cause as in check.
      try { View v = inf.inflate(id, parent, false); }
      catch (Throwable t) { Throwable r = t; while (r.getCause() != null) r = r.getCause(); sb.append(n + ": " + t + " | root cause " + r + "\n"); }
    }
    // Fails with every layout that threw, not just the first.
    org.junit.Assert.assertEquals("", sb.toString());
  }

  /**
   * The empty label is what turns on check's view-field test, so this is the only run that
   * verifies the views each binding looks up; the default copy of every mapped layout is listed
   * here.
   */
  @Test @Config(qualifiers = "w320dp-h470dp") // below sw360dp-h600dp, so the default copies are the ones inflated
  public void mappedLayouts_0() { check("", new String[] { "activity_app_intro_video", "PlayerBinding", "activity_chapter_listing", "BookChapterBinding", "activity_home", "HomeActivityBinding", "activity_profile", "ProfileBindingImpl", "activity_razor_pay", "WebProgressBinding", "activity_search", "ProgressBinding", "activity_sign_in", "SignInBinding", "activity_sign_in_new", "LoginBinding", "activity_splash2", "SplashBinding", "activity_state_boards", "BoardSelectionBinding", "activity_textbookqa", "QuestionListBinding3", "activity_welcome", "WelcomeBinding", "alert_layout", "ErrorDialogBinding", "board_details_activity", "OnboardingFormBinding", "bottom_sheet_board_details", "ClassSelectionBindingImpl", "button_lets_go", "ButtonCardBinding", "capture_otp_screen", "QuizFragment", "chapter_test_adapter", "ChapterTestCardBinding", "chat_icon_container", "ReactionBarBinding", "classbox_connection", "WifiSetupBinding", "confirm_dialog", "ReportDialogBinding", "daily_limit", "HeaderPremiumBinding", "dashboard_view_math_quiz", "WebDashboardBinding", "delete_note_layout", "CancelReportBinding", "dialog_app_exit", "ExitDialogBinding", "dialog_exceeded_limit", "UpgradeBinding", "dialog_free_trial_activated", "NoInternetBinding3", "dialog_free_trial_expire_alert", "TrialUpgradeBindingImpl", "dialog_free_trial_expire_alert_old", "WelcomeBackBinding", "dialog_payment_status", "ErrorScreenBinding", "dialog_premium", "PremiumDialogBinding", "dialog_premium_bottom", "PremiumBinding", "dialog_processing", "PleaseWaitBinding", "dialog_threshold_popup", "SubscriptionPlansBinding", "edit_note_dialog", "NoteEditBinding", "embed_youtube_player", "LiveStreamBinding", "feedback_submit", "ContinueButtonBinding", "fragment_chapter_notes", "NotesBinding", "fragment_chapter_resources", "TopicDetailBinding", "fragment_chapter_tests", "WebViewBindingImpl", "fragment_concept_video", "ScrollProgressBinding2", "fragment_home", "HomePageBinding", "fragment_liga", "SimpleConstraintBinding", "fragment_live_learning", "WebViewBinding5", "fragment_math_gym", "WebViewBinding6", "fragment_premium", "PaymentWebBinding", "fragment_profile", "SettingsBinding", "fragment_progress", "WebViewBinding7", "fragment_quiz", "QuizFilterBinding", "fragment_s2s", "ConstraintRootBinding", "fragment_saved", "ConstraintOnlyBinding", "fragment_search", "SearchActivityBinding", "fragment_shared_notes", "ComingSoonBinding2", "fragment_snap_layout", "SnapWebBinding", "fragment_splash_screen", "SplashScreenBinding2", "free_trial_old", "TrialUpgradeBinding", "home_chapter_test", "ChapterTestBinding", "home_explore_card", "ExploreCardBinding", "home_screen_quiz", "SuperQuizBinding", "interschool_challenge", "InterschoolLeaderboardBindingImpl", "interschool_leaderboard", "LeaderboardBinding", "item_continue_leaning_parent", "ChapterItemBinding", "item_days", "DayCircleBinding", "item_loader", "SimpleRelativeBinding", "item_quick_access", "PremiumCardBinding", "item_tab_text", "TextViewBinding", "item_tutor", "TutorBannerBinding", "item_welcome_screen", "WalkThroughBinding", "lang_pref_dialog", "LanguageDialogBinding", "layout_add_note", "NoteEditBinding2", "layout_add_snap", "QuestionsBinding", "layout_how_to_ask", "WebViewBinding2", "layout_persistent_bottom_sheet", "PhotoUploadBinding", "layout_rank_not_assigned", "UserRankBindingImpl", "layout_top_rank_assigned", "RankImproveBinding", "leaderboard_list_item_layout", "SchoolRankBinding", "leaderboard_math_quiz", "WebViewBinding4", "list_home_screen", "QuizLoaderBinding", "live_messaging", "ChatBinding", "login_dialog_fragment", "OtpLoginBinding", "logout_popup", "ConfirmDialogBinding", "math_quiz_start_screen", "SplashScreenBinding3", "no_internet_layout", "NoInternetBinding", "no_network_dialog", "NoInternetBinding2", "note_full_view_layout", "NoteFullBinding", "note_pinch_zoom_layout", "ImageZoomBinding", "otp_login", "PhoneInputBindingImpl", "page_no_rvlayout", "PageNumberBinding", "payment_banner_adapter", "BannerBinding", "questions_rv_layout", "QuestionVideoBinding", "quick_access", "QuickAccessBinding", "quiz_list_adapter", "QuizQuestionBinding", "quiz_option_adapter", "QuizOptionBinding", "quiz_player_math", "MathQuizBinding", "quiz_review", "CricketScoreBinding", "quiz_video_dialog", "VideoDialogBinding", "quiz_view", "SuperOverQuizBinding", "rank_quick_access_item", "CardOptionsBinding", "ranking_fragment", "RankingBinding2", "rapid_revise_content_fragment", "RapidReviseBinding", "report_note_layout", "NoteDetailBindingImpl", "restrict_camera_layout", "QuestionScreenBinding", "review_screen_math_quiz", "InterschoolScoreBinding", "school_details_activity", "SchoolSelectionBinding", "screen_quiz_list", "QuizListBinding", "searc_quiz_list_adapter", "QuizQuestionBinding2", "search_fragment_concept_video", "TopicListBinding", "search_fragment_quiz", "QuestionListBinding2", "search_questions_rv_layout", "QuestionVideoItemBinding", "search_questions_rv_layout_new", "ChapterQuestionBinding", "search_resource_adapter", "ResourceTabBinding", "search_textbookqa", "QuestionListBinding", "select_image", "ImagePickerDialogBinding", "support_web_view", "WebScreenBinding", "system_error_layout", "NoInternetBinding4", "topic_video_page", "ConceptDetailBinding", "upgrade_premium_box", "PremiumUpgradeBinding", "user_feedback_dialog", "FeedbackBinding", "view_coming_soon", "ComingSoonBinding", "view_country", "CountryListBindingImpl", "view_current_plan_validity", "ViewBillCardBinding", "view_free_trial_days_tracker", "PremiumBannerBinding", "view_free_trial_ended", "TrialEndedBinding", "view_help_desk", "MobileRequestBinding", "view_home_page_grades", "TextbookGradeBinding", "view_math_gym", "MathGymCardBinding", "view_more_menu", "MoreMenuBinding", "view_msvgo_points", "PointsCardBinding", "view_plan_info", "PlanDetailsBinding2", "view_points", "PointsBinding", "view_postpaid", "SubscribeBinding", "view_premium_tag", "StarRatingBinding", "view_profile_plan", "PlanDetailsBinding", "view_quiz_option", "OptionItemBindingImpl", "view_s2s_ques_solved", "TabsBinding", "view_screen_header", "CardIconTextBinding", "view_share_msvgo", "MathGymShareBinding", "view_splash_first_screen", "PlayerBinding2", "view_splash_second_screen", "VideoPlayerBinding2", "view_splash_third_screen", "ImagePlayerBinding", "view_subject_container", "HomeBookListBinding", "view_top_video", "VideoPlayerBinding3", "view_type_chapter_test", "QuestionCardBinding", "view_type_quiz", "QuestionOptionsBinding", "view_type_video", "TypeVideoBinding", "view_upgrade_to_premium", "HeaderInfoBinding" }); }
  /**
   * Density qualifiers change only the three welcome-screen layouts, and each density expects its
   * own bindings; for example, home_welcome_screen must give EmptyRelativeBinding3 at hdpi.
   */
  @Test @Config(qualifiers = "hdpi")
  public void mappedLayouts_1() { check("hdpi", new String[] { "home_welcome_screen", "EmptyRelativeBinding3", "search_welcome_screen", "SimpleContainerBinding", "video_welcome_screen", "ContainerBinding3" }); }
  /**
   * At ldpi the same three layouts map to a different trio of bindings; the label appears in
   * messages but skips the field test.
   */
  @Test @Config(qualifiers = "ldpi")
  public void mappedLayouts_2() { check("ldpi", new String[] { "home_welcome_screen", "ChapterRowBinding", "search_welcome_screen", "SingleLayoutBindingImpl", "video_welcome_screen", "TopicRowBinding" }); }
  @Test @Config(qualifiers = "mdpi")
  public void mappedLayouts_3() { check("mdpi", new String[] { "home_welcome_screen", "ContainerBinding", "search_welcome_screen", "RootRelativeBindingImpl", "video_welcome_screen", "BookmarkRowBinding" }); }
  /**
   * Only the two math-quiz screens are listed for this combined width-and-height qualifier; the
   * default run expects SplashScreenBinding3 and MathQuizBinding for the same two names.
   */
  @Test @Config(qualifiers = "sw360dp-h600dp")
  public void mappedLayouts_4() { check("sw360dp-h600dp", new String[] { "math_quiz_start_screen", "GameStartScreenBinding", "quiz_player_math", "InterschoolGameBinding" }); }
  /**
   * Tablet-width copies: each listed layout must switch to its sw600dp binding, for example
   * activity_sign_in from SignInBinding to SignInBinding2.
   */
  @Test @Config(qualifiers = "sw600dp")
  public void mappedLayouts_5() { check("sw600dp", new String[] { "activity_sign_in", "SignInBinding2", "activity_sign_in_new", "PhoneLoginBinding", "activity_welcome", "SplashScreenBinding", "dialog_app_exit", "DialogExitBinding", "fragment_chapter_notes", "NotesPrivacyBinding", "fragment_chapter_resources", "TopicDetailBinding2", "fragment_home", "HomeDashboardBinding", "fragment_profile", "SettingsBinding2", "fragment_search", "SearchBindingImpl", "home_screen_quiz", "LigaQuizBinding", "home_welcome_screen", "SingleRelativeBinding", "interschool_challenge", "LeaderboardBindingImpl", "item_welcome_screen", "OnboardingBinding", "login_dialog_fragment", "LoginDialogBinding", "math_quiz_start_screen", "GameStartScreenAltBinding", "quiz_player_math", "MathQuizBinding2", "quiz_review", "SuperOverScoreBinding", "quiz_view", "QuizBinding", "review_screen_math_quiz", "InterschoolScoreBinding2", "screen_quiz_list", "QuizListBinding2", "search_welcome_screen", "PlainLayoutBinding", "video_welcome_screen", "EmptyContainerBinding" }); }
  /**
   * xhdpi, xxhdpi and xxxhdpi follow with the same three layouts, each density expecting names
   * that no other density uses.
   */
  @Test @Config(qualifiers = "xhdpi")
  public void mappedLayouts_6() { check("xhdpi", new String[] { "home_welcome_screen", "SingleRelativeBindingAlt", "search_welcome_screen", "PlainLayoutAltBinding", "video_welcome_screen", "EmptyRelativeBinding" }); }
  @Test @Config(qualifiers = "xxhdpi")
  public void mappedLayouts_7() { check("xxhdpi", new String[] { "home_welcome_screen", "RelativeOnlyBinding", "search_welcome_screen", "EmptyLayoutBinding", "video_welcome_screen", "EmptyRelativeBinding2" }); }
  @Test @Config(qualifiers = "xxxhdpi")
  public void mappedLayouts_8() { check("xxxhdpi", new String[] { "home_welcome_screen", "ContainerBinding2", "search_welcome_screen", "EmptyRootBinding", "video_welcome_screen", "RelativeSimpleBinding" }); }
}
