/*
 * Maps each data-binding layout of the app to the generated binding class for its inflated root
 * view, for the androidx data binding runtime. A SparseIntArray turns an R.layout id into a
 * gapless internal number from 1 to 149. getDataBinder switches on that number, compares the root
 * view's tag with the tag string of each folder variant of that layout, and either constructs the
 * matching binding or throws on a tag it doesn't list. Numbers 1 to 50 are handled inline, 51 to
 * 100 by getDataBinderForTagsGroupOne and 101 to 149 by getDataBinderForTagsGroupTwo. getLayoutId
 * runs the reverse path, from a tag string back to an R.layout id, through a HashMap that
 * InnerLayoutIdLookup builds on first use. Adding a layout takes a constant, a SparseIntArray
 * entry, a case in the method its number falls in, and one tag entry per variant.
 */
package com.rentalio.msvgolive;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import util.MessageFormatter;

import app.databinding.MobileRequestBinding;
import app.databinding.PlayerBinding;
import app.databinding.BookChapterBinding;
import app.databinding.HomeActivityBinding;
import app.databinding.ProfileBindingImpl;
import app.databinding.WebProgressBinding;
import app.databinding.ProgressBinding;
import app.databinding.SignInBinding;
import app.databinding.SignInBinding2;
import app.databinding.LoginBinding;
import app.databinding.PhoneLoginBinding;
import app.databinding.SplashBinding;
import app.databinding.BoardSelectionBinding;
import app.databinding.QuestionListBinding3;
import app.databinding.SplashScreenBinding;
import app.databinding.WelcomeBinding;
import app.databinding.ErrorDialogBinding;
import app.databinding.OnboardingFormBinding;
import app.databinding.ClassSelectionBindingImpl;
import app.databinding.ButtonCardBinding;
import app.databinding.QuizFragment;
import app.databinding.ChapterTestCardBinding;
import app.databinding.ReactionBarBinding;
import app.databinding.WifiSetupBinding;
import app.databinding.ReportDialogBinding;
import app.databinding.HeaderPremiumBinding;
import app.databinding.WebDashboardBinding;
import app.databinding.CancelReportBinding;
import app.databinding.DialogExitBinding;
import app.databinding.ExitDialogBinding;
import app.databinding.UpgradeBinding;
import app.databinding.NoInternetBinding3;
import app.databinding.TrialUpgradeBindingImpl;
import app.databinding.WelcomeBackBinding;
import app.databinding.ErrorScreenBinding;
import app.databinding.PremiumDialogBinding;
import app.databinding.PremiumBinding;
import app.databinding.PleaseWaitBinding;
import app.databinding.SubscriptionPlansBinding;
import app.databinding.NoteEditBinding;
import app.databinding.LiveStreamBinding;
import app.databinding.ContinueButtonBinding;
import app.databinding.NotesBinding;
import app.databinding.NotesPrivacyBinding;
import app.databinding.TopicDetailBinding;
import app.databinding.TopicDetailBinding2;
import app.databinding.WebViewBindingImpl;
import app.databinding.ScrollProgressBinding2;
import app.databinding.HomePageBinding;
import app.databinding.HomeDashboardBinding;
import app.databinding.SimpleConstraintBinding;
import app.databinding.WebViewBinding5;
import app.databinding.WebViewBinding6;
import app.databinding.PaymentWebBinding;
import app.databinding.SettingsBinding2;
import app.databinding.SettingsBinding;
import app.databinding.WebViewBinding7;
import app.databinding.QuizFilterBinding;
import app.databinding.ConstraintRootBinding;
import app.databinding.ConstraintOnlyBinding;
import app.databinding.SearchBindingImpl;
import app.databinding.SearchActivityBinding;
import app.databinding.ComingSoonBinding2;
import app.databinding.SnapWebBinding;
import app.databinding.SplashScreenBinding2;
import app.databinding.SplashScreenBinding3;
import app.databinding.TrialUpgradeBinding;
import app.databinding.ChapterTestBinding;
import app.databinding.ExploreCardBinding;
import app.databinding.LigaQuizBinding;
import app.databinding.SuperQuizBinding;
import app.databinding.RelativeOnlyBinding;
import app.databinding.EmptyRelativeBinding3;
import app.databinding.SingleRelativeBindingAlt;
import app.databinding.ContainerBinding2;
import app.databinding.ContainerBinding;
import app.databinding.EmptyRelativeBinding32;
import app.databinding.ChapterRowBinding;
import app.databinding.SingleRelativeBinding;
import app.databinding.LeaderboardBindingImpl;
import app.databinding.InterschoolLeaderboardBindingImpl;
import app.databinding.LeaderboardBinding;
import app.databinding.ChapterItemBinding;
import app.databinding.DayCircleBinding;
import app.databinding.SimpleRelativeBinding;
import app.databinding.PremiumCardBinding;
import app.databinding.TextViewBinding;
import app.databinding.TutorBannerBinding;
import app.databinding.OnboardingBinding;
import app.databinding.WalkThroughBinding;
import app.databinding.LanguageDialogBinding;
import app.databinding.NoteEditBinding2;
import app.databinding.QuestionsBinding;
import app.databinding.WebViewBinding2;
import app.databinding.PhotoUploadBinding;
import app.databinding.UserRankBindingImpl;
import app.databinding.RankImproveBinding;
import app.databinding.SchoolRankBinding;
import app.databinding.WebViewBinding4;
import app.databinding.QuizLoaderBinding;
import app.databinding.ChatBinding;
import app.databinding.LoginDialogBinding;
import app.databinding.OtpLoginBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.GameStartScreenBinding;
import app.databinding.GameStartScreenAltBinding;
import app.databinding.NoInternetBinding;
import app.databinding.NoInternetBinding2;
import app.databinding.NoteFullBinding;
import app.databinding.ImageZoomBinding;
import app.databinding.PhoneInputBindingImpl;
import app.databinding.PageNumberBinding;
import app.databinding.BannerBinding;
import app.databinding.QuestionVideoBinding;
import app.databinding.QuickAccessBinding;
import app.databinding.QuizQuestionBinding;
import app.databinding.QuizOptionBinding;
import app.databinding.InterschoolGameBinding;
import app.databinding.MathQuizBinding;
import app.databinding.MathQuizBinding2;
import app.databinding.CricketScoreBinding;
import app.databinding.SuperOverScoreBinding;
import app.databinding.VideoDialogBinding;
import app.databinding.SuperOverQuizBinding;
import app.databinding.QuizBinding;
import app.databinding.CardOptionsBinding;
import app.databinding.RankingBinding2;
import app.databinding.RapidReviseBinding;
import app.databinding.NoteDetailBindingImpl;
import app.databinding.QuestionScreenBinding;
import app.databinding.InterschoolScoreBinding2;
import app.databinding.InterschoolScoreBinding;
import app.databinding.SchoolSelectionBinding;
import app.databinding.QuizListBinding;
import app.databinding.QuizListBinding2;
import app.databinding.QuizQuestionBinding2;
import app.databinding.TopicListBinding;
import app.databinding.QuestionListBinding2;
import app.databinding.QuestionVideoItemBinding;
import app.databinding.ChapterQuestionBinding;
import app.databinding.ResourceTabBinding;
import app.databinding.QuestionListBinding;
import app.databinding.SingleLayoutBinding;
import app.databinding.PlainLayoutAltBinding;
import app.databinding.SimpleContainerBinding;
import app.databinding.EmptyLayoutBinding;
import app.databinding.RootRelativeBindingImpl;
import app.databinding.EmptyRootBinding;
import app.databinding.SingleLayoutBindingImpl;
import app.databinding.PlainLayoutBinding;
import app.databinding.ImagePickerDialogBinding;
import app.databinding.WebScreenBinding;
import app.databinding.NoInternetBinding4;
import app.databinding.ConceptDetailBinding;
import app.databinding.PremiumUpgradeBinding;
import app.databinding.FeedbackBinding;
import app.databinding.ContainerBinding3;
import app.databinding.EmptyContainerBinding;
import app.databinding.EmptyRelativeBinding2;
import app.databinding.EmptyRelativeBinding;
import app.databinding.TopicRowBinding;
import app.databinding.EmptyRelativeBinding22;
import app.databinding.BookmarkRowBinding;
import app.databinding.RelativeSimpleBinding;
import app.databinding.ComingSoonBinding;
import app.databinding.CountryListBindingImpl;
import app.databinding.ViewBillCardBinding;
import app.databinding.PremiumBannerBinding;
import app.databinding.TrialEndedBinding;
import app.databinding.TextbookGradeBinding;
import app.databinding.MathGymCardBinding;
import app.databinding.MoreMenuBinding;
import app.databinding.PointsCardBinding;
import app.databinding.PlanDetailsBinding2;
import app.databinding.PointsBinding;
import app.databinding.SubscribeBinding;
import app.databinding.StarRatingBinding;
import app.databinding.PlanDetailsBinding;
import app.databinding.OptionItemBindingImpl;
import app.databinding.TabsBinding;
import app.databinding.CardIconTextBinding;
import app.databinding.MathGymShareBinding;
import app.databinding.PlayerBinding2;
import app.databinding.VideoPlayerBinding2;
import app.databinding.ImagePlayerBinding;
import app.databinding.HomeBookListBinding;
import app.databinding.VideoPlayerBinding3;
import app.databinding.QuestionCardBinding;
import app.databinding.QuestionOptionsBinding;
import app.databinding.TypeVideoBinding;
import app.databinding.HeaderInfoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state: both lookup tables are static final fields filled by static
 * initializers, so every instance reads the same tables. The SparseIntArray is filled when this
 * class is initialized, and the HashMap inside InnerLayoutIdLookup on its first use. A missing key
 * is never an error here: SparseIntArray gives 0 and HashMap gives null for an unknown key, which
 * become a null binding from getDataBinder and 0 from getLayoutId. Exceptions come only from a
 * listed layout whose root tag is null or isn't one of that layout's variant tags.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it doesn't
   * hold, so 0 has to mean "not one of these layouts"; getDataBinder tests for a value above 0
   * before using it. The numbers run without gaps to 149 and follow the sorted layout names. Their
   * values matter beyond being unique: getDataBinder picks a group method by (number - 1) / 50, so
   * a number decides which switch must hold its case.
   */
  private static final int LAYOUT_ACTIVITYAPPINTROVIDEO = 1;

  private static final int LAYOUT_ACTIVITYCHAPTERLISTING = 2;

  private static final int LAYOUT_ACTIVITYHOME = 3;

  private static final int LAYOUT_ACTIVITYPROFILE = 4;

  private static final int LAYOUT_ACTIVITYRAZORPAY = 5;

  private static final int LAYOUT_ACTIVITYSEARCH = 6;

  private static final int LAYOUT_ACTIVITYSIGNIN = 7;

  private static final int LAYOUT_ACTIVITYSIGNINNEW = 8;

  private static final int LAYOUT_ACTIVITYSPLASH2 = 9;

  private static final int LAYOUT_ACTIVITYSTATEBOARDS = 10;

  private static final int LAYOUT_ACTIVITYTEXTBOOKQA = 11;

  private static final int LAYOUT_ACTIVITYWELCOME = 12;

  private static final int LAYOUT_ALERTLAYOUT = 13;

  private static final int LAYOUT_BOARDDETAILSACTIVITY = 14;

  private static final int LAYOUT_BOTTOMSHEETBOARDDETAILS = 15;

  private static final int LAYOUT_BUTTONLETSGO = 16;

  private static final int LAYOUT_CAPTUREOTPSCREEN = 17;

  private static final int LAYOUT_CHAPTERTESTADAPTER = 18;

  private static final int LAYOUT_CHATICONCONTAINER = 19;

  private static final int LAYOUT_CLASSBOXCONNECTION = 20;

  private static final int LAYOUT_CONFIRMDIALOG = 21;

  private static final int LAYOUT_DAILYLIMIT = 22;

  private static final int LAYOUT_DASHBOARDVIEWMATHQUIZ = 23;

  private static final int LAYOUT_DELETENOTELAYOUT = 24;

  private static final int LAYOUT_DIALOGAPPEXIT = 25;

  private static final int LAYOUT_DIALOGEXCEEDEDLIMIT = 26;

  private static final int LAYOUT_DIALOGFREETRIALACTIVATED = 27;

  private static final int LAYOUT_DIALOGFREETRIALEXPIREALERT = 28;

  private static final int LAYOUT_DIALOGFREETRIALEXPIREALERTOLD = 29;

  private static final int LAYOUT_DIALOGPAYMENTSTATUS = 30;

  private static final int LAYOUT_DIALOGPREMIUM = 31;

  private static final int LAYOUT_DIALOGPREMIUMBOTTOM = 32;

  private static final int LAYOUT_DIALOGPROCESSING = 33;

  private static final int LAYOUT_DIALOGTHRESHOLDPOPUP = 34;

  private static final int LAYOUT_EDITNOTEDIALOG = 35;

  private static final int LAYOUT_EMBEDYOUTUBEPLAYER = 36;

  private static final int LAYOUT_FEEDBACKSUBMIT = 37;

  private static final int LAYOUT_FRAGMENTCHAPTERNOTES = 38;

  private static final int LAYOUT_FRAGMENTCHAPTERRESOURCES = 39;

  private static final int LAYOUT_FRAGMENTCHAPTERTESTS = 40;

  private static final int LAYOUT_FRAGMENTCONCEPTVIDEO = 41;

  private static final int LAYOUT_FRAGMENTHOME = 42;

  private static final int LAYOUT_FRAGMENTLIGA = 43;

  private static final int LAYOUT_FRAGMENTLIVELEARNING = 44;

  private static final int LAYOUT_FRAGMENTMATHGYM = 45;

  private static final int LAYOUT_FRAGMENTPREMIUM = 46;

  private static final int LAYOUT_FRAGMENTPROFILE = 47;

  private static final int LAYOUT_FRAGMENTPROGRESS = 48;

  private static final int LAYOUT_FRAGMENTQUIZ = 49;

  /**
   * 50 is the last number handled by the inline switch in getDataBinder. (50 - 1) / 50 is 0, a
   * quotient with no group method, which causes no trouble only because the inline switch returns
   * or throws for each number from 1 to 50 before the group switch is reached.
   */
  private static final int LAYOUT_FRAGMENTS2S = 50;

  /**
   * 51 is the first number sent on to getDataBinderForTagsGroupOne, since (51 - 1) / 50 = 1. Every
   * number from 51 through 100 gives 1, so any constant in that range needs its case in that
   * method, or getDataBinder returns null for it.
   */
  private static final int LAYOUT_FRAGMENTSAVED = 51;

  private static final int LAYOUT_FRAGMENTSEARCH = 52;

  private static final int LAYOUT_FRAGMENTSHAREDNOTES = 53;

  private static final int LAYOUT_FRAGMENTSNAPLAYOUT = 54;

  private static final int LAYOUT_FRAGMENTSPLASHSCREEN = 55;

  private static final int LAYOUT_FREETRIALOLD = 56;

  private static final int LAYOUT_HOMECHAPTERTEST = 57;

  private static final int LAYOUT_HOMEEXPLORECARD = 58;

  private static final int LAYOUT_HOMESCREENQUIZ = 59;

  private static final int LAYOUT_HOMEWELCOMESCREEN = 60;

  private static final int LAYOUT_INTERSCHOOLCHALLENGE = 61;

  private static final int LAYOUT_INTERSCHOOLLEADERBOARD = 62;

  private static final int LAYOUT_ITEMCONTINUELEANINGPARENT = 63;

  private static final int LAYOUT_ITEMDAYS = 64;

  private static final int LAYOUT_ITEMLOADER = 65;

  private static final int LAYOUT_ITEMQUICKACCESS = 66;

  private static final int LAYOUT_ITEMTABTEXT = 67;

  private static final int LAYOUT_ITEMTUTOR = 68;

  private static final int LAYOUT_ITEMWELCOMESCREEN = 69;

  private static final int LAYOUT_LANGPREFDIALOG = 70;

  private static final int LAYOUT_LAYOUTADDNOTE = 71;

  private static final int LAYOUT_LAYOUTADDSNAP = 72;

  private static final int LAYOUT_LAYOUTHOWTOASK = 73;

  private static final int LAYOUT_LAYOUTPERSISTENTBOTTOMSHEET = 74;

  private static final int LAYOUT_LAYOUTRANKNOTASSIGNED = 75;

  private static final int LAYOUT_LAYOUTTOPRANKASSIGNED = 76;

  private static final int LAYOUT_LEADERBOARDLISTITEMLAYOUT = 77;

  private static final int LAYOUT_LEADERBOARDMATHQUIZ = 78;

  private static final int LAYOUT_LISTHOMESCREEN = 79;

  private static final int LAYOUT_LIVEMESSAGING = 80;

  private static final int LAYOUT_LOGINDIALOGFRAGMENT = 81;

  private static final int LAYOUT_LOGOUTPOPUP = 82;

  private static final int LAYOUT_MATHQUIZSTARTSCREEN = 83;

  private static final int LAYOUT_NOINTERNETLAYOUT = 84;

  private static final int LAYOUT_NONETWORKDIALOG = 85;

  private static final int LAYOUT_NOTEFULLVIEWLAYOUT = 86;

  private static final int LAYOUT_NOTEPINCHZOOMLAYOUT = 87;

  private static final int LAYOUT_OTPLOGIN = 88;

  private static final int LAYOUT_PAGENORVLAYOUT = 89;

  private static final int LAYOUT_PAYMENTBANNERADAPTER = 90;

  private static final int LAYOUT_QUESTIONSRVLAYOUT = 91;

  private static final int LAYOUT_QUICKACCESS = 92;

  private static final int LAYOUT_QUIZLISTADAPTER = 93;

  private static final int LAYOUT_QUIZOPTIONADAPTER = 94;

  private static final int LAYOUT_QUIZPLAYERMATH = 95;

  private static final int LAYOUT_QUIZREVIEW = 96;

  private static final int LAYOUT_QUIZVIDEODIALOG = 97;

  private static final int LAYOUT_QUIZVIEW = 98;

  private static final int LAYOUT_RANKQUICKACCESSITEM = 99;

  /**
   * 100 is the last number in group one, because (100 - 1) / 50 = 99 / 50 = 1 in integer division;
   * 101 would give 2 and move to the other method.
   */
  private static final int LAYOUT_RANKINGFRAGMENT = 100;

  /**
   * 101 opens group two: (101 - 1) / 50 = 2, and getDataBinderForTagsGroupTwo holds the cases from
   * here through 149.
   */
  private static final int LAYOUT_RAPIDREVISECONTENTFRAGMENT = 101;

  private static final int LAYOUT_REPORTNOTELAYOUT = 102;

  private static final int LAYOUT_RESTRICTCAMERALAYOUT = 103;

  private static final int LAYOUT_REVIEWSCREENMATHQUIZ = 104;

  private static final int LAYOUT_SCHOOLDETAILSACTIVITY = 105;

  private static final int LAYOUT_SCREENQUIZLIST = 106;

  private static final int LAYOUT_SEARCQUIZLISTADAPTER = 107;

  private static final int LAYOUT_SEARCHFRAGMENTCONCEPTVIDEO = 108;

  private static final int LAYOUT_SEARCHFRAGMENTQUIZ = 109;

  private static final int LAYOUT_SEARCHQUESTIONSRVLAYOUT = 110;

  private static final int LAYOUT_SEARCHQUESTIONSRVLAYOUTNEW = 111;

  private static final int LAYOUT_SEARCHRESOURCEADAPTER = 112;

  private static final int LAYOUT_SEARCHTEXTBOOKQA = 113;

  private static final int LAYOUT_SEARCHWELCOMESCREEN = 114;

  private static final int LAYOUT_SELECTIMAGE = 115;

  private static final int LAYOUT_SUPPORTWEBVIEW = 116;

  private static final int LAYOUT_SYSTEMERRORLAYOUT = 117;

  private static final int LAYOUT_TOPICVIDEOPAGE = 118;

  private static final int LAYOUT_UPGRADEPREMIUMBOX = 119;

  private static final int LAYOUT_USERFEEDBACKDIALOG = 120;

  private static final int LAYOUT_VIDEOWELCOMESCREEN = 121;

  private static final int LAYOUT_VIEWCOMINGSOON = 122;

  private static final int LAYOUT_VIEWCOUNTRY = 123;

  private static final int LAYOUT_VIEWCURRENTPLANVALIDITY = 124;

  private static final int LAYOUT_VIEWFREETRIALDAYSTRACKER = 125;

  private static final int LAYOUT_VIEWFREETRIALENDED = 126;

  private static final int LAYOUT_VIEWHELPDESK = 127;

  private static final int LAYOUT_VIEWHOMEPAGEGRADES = 128;

  private static final int LAYOUT_VIEWMATHGYM = 129;

  private static final int LAYOUT_VIEWMOREMENU = 130;

  private static final int LAYOUT_VIEWMSVGOPOINTS = 131;

  private static final int LAYOUT_VIEWPLANINFO = 132;

  private static final int LAYOUT_VIEWPOINTS = 133;

  private static final int LAYOUT_VIEWPOSTPAID = 134;

  private static final int LAYOUT_VIEWPREMIUMTAG = 135;

  private static final int LAYOUT_VIEWPROFILEPLAN = 136;

  private static final int LAYOUT_VIEWQUIZOPTION = 137;

  private static final int LAYOUT_VIEWS2SQUESSOLVED = 138;

  private static final int LAYOUT_VIEWSCREENHEADER = 139;

  private static final int LAYOUT_VIEWSHAREMSVGO = 140;

  private static final int LAYOUT_VIEWSPLASHFIRSTSCREEN = 141;

  private static final int LAYOUT_VIEWSPLASHSECONDSCREEN = 142;

  private static final int LAYOUT_VIEWSPLASHTHIRDSCREEN = 143;

  private static final int LAYOUT_VIEWSUBJECTCONTAINER = 144;

  private static final int LAYOUT_VIEWTOPVIDEO = 145;

  private static final int LAYOUT_VIEWTYPECHAPTERTEST = 146;

  private static final int LAYOUT_VIEWTYPEQUIZ = 147;

  private static final int LAYOUT_VIEWTYPEVIDEO = 148;

  /**
   * 149 is the highest number, and (149 - 1) / 50 = 2 keeps it in group two. A new layout numbered
   * 150 would still give 2, but 151 would give (151 - 1) / 50 = 3, which the group switch in
   * getDataBinder has no case for, so getDataBinder would return null for it until a third group
   * method and a case for 3 exist.
   */
  private static final int LAYOUT_VIEWUPGRADETOPREMIUM = 149;

  /**
   * Maps an R.layout resource id, as key, to one of the internal numbers above, as value. The
   * initial capacity of 149 equals the number of entries the static block adds, one per constant.
   * SparseIntArray keeps its int keys sorted, finds them by binary search without boxing, and its
   * get(key) returns 0 for an absent key, which getDataBinder reads as a layout this mapper
   * doesn't handle.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(149);

  static {
    // Each constant needs exactly one entry here. A layout left out maps to 0, so getDataBinder
    // returns null for it even if a case exists, and two entries with the same R.layout key would
    // leave only the later number. Only the plain layout id is used as the key because every
    // folder variant of a layout shares one R.layout id; the variants are told apart later, by the
    // view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_intro_video, LAYOUT_ACTIVITYAPPINTROVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chapter_listing, LAYOUT_ACTIVITYCHAPTERLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_razor_pay, LAYOUT_ACTIVITYRAZORPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in_new, LAYOUT_ACTIVITYSIGNINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash2, LAYOUT_ACTIVITYSPLASH2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_state_boards, LAYOUT_ACTIVITYSTATEBOARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_textbookqa, LAYOUT_ACTIVITYTEXTBOOKQA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_layout, LAYOUT_ALERTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.board_details_activity, LAYOUT_BOARDDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_board_details, LAYOUT_BOTTOMSHEETBOARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_lets_go, LAYOUT_BUTTONLETSGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.capture_otp_screen, LAYOUT_CAPTUREOTPSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chapter_test_adapter, LAYOUT_CHAPTERTESTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_icon_container, LAYOUT_CHATICONCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.classbox_connection, LAYOUT_CLASSBOXCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_dialog, LAYOUT_CONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_limit, LAYOUT_DAILYLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_view_math_quiz, LAYOUT_DASHBOARDVIEWMATHQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_note_layout, LAYOUT_DELETENOTELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_exit, LAYOUT_DIALOGAPPEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exceeded_limit, LAYOUT_DIALOGEXCEEDEDLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_free_trial_activated, LAYOUT_DIALOGFREETRIALACTIVATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_free_trial_expire_alert, LAYOUT_DIALOGFREETRIALEXPIREALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_free_trial_expire_alert_old, LAYOUT_DIALOGFREETRIALEXPIREALERTOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_payment_status, LAYOUT_DIALOGPAYMENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_premium, LAYOUT_DIALOGPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_premium_bottom, LAYOUT_DIALOGPREMIUMBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_processing, LAYOUT_DIALOGPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_threshold_popup, LAYOUT_DIALOGTHRESHOLDPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_note_dialog, LAYOUT_EDITNOTEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.embed_youtube_player, LAYOUT_EMBEDYOUTUBEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_submit, LAYOUT_FEEDBACKSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chapter_notes, LAYOUT_FRAGMENTCHAPTERNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chapter_resources, LAYOUT_FRAGMENTCHAPTERRESOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chapter_tests, LAYOUT_FRAGMENTCHAPTERTESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_concept_video, LAYOUT_FRAGMENTCONCEPTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_liga, LAYOUT_FRAGMENTLIGA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_learning, LAYOUT_FRAGMENTLIVELEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_math_gym, LAYOUT_FRAGMENTMATHGYM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium, LAYOUT_FRAGMENTPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_progress, LAYOUT_FRAGMENTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz, LAYOUT_FRAGMENTQUIZ);
    // fragment_s2s gets 50, the last number kept in the inline switch, while fragment_saved on the
    // next entry gets 51 and is resolved in group one. Renumbering a layout across this boundary
    // means moving its case from one method to the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_s2s, LAYOUT_FRAGMENTS2S);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saved, LAYOUT_FRAGMENTSAVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shared_notes, LAYOUT_FRAGMENTSHAREDNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_snap_layout, LAYOUT_FRAGMENTSNAPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash_screen, LAYOUT_FRAGMENTSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_trial_old, LAYOUT_FREETRIALOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_chapter_test, LAYOUT_HOMECHAPTERTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_explore_card, LAYOUT_HOMEEXPLORECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_screen_quiz, LAYOUT_HOMESCREENQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_welcome_screen, LAYOUT_HOMEWELCOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.interschool_challenge, LAYOUT_INTERSCHOOLCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.interschool_leaderboard, LAYOUT_INTERSCHOOLLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_continue_leaning_parent, LAYOUT_ITEMCONTINUELEANINGPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_days, LAYOUT_ITEMDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loader, LAYOUT_ITEMLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quick_access, LAYOUT_ITEMQUICKACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab_text, LAYOUT_ITEMTABTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tutor, LAYOUT_ITEMTUTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welcome_screen, LAYOUT_ITEMWELCOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lang_pref_dialog, LAYOUT_LANGPREFDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_note, LAYOUT_LAYOUTADDNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_snap, LAYOUT_LAYOUTADDSNAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_how_to_ask, LAYOUT_LAYOUTHOWTOASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_persistent_bottom_sheet, LAYOUT_LAYOUTPERSISTENTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rank_not_assigned, LAYOUT_LAYOUTRANKNOTASSIGNED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_rank_assigned, LAYOUT_LAYOUTTOPRANKASSIGNED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_list_item_layout, LAYOUT_LEADERBOARDLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_math_quiz, LAYOUT_LEADERBOARDMATHQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_home_screen, LAYOUT_LISTHOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_messaging, LAYOUT_LIVEMESSAGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_dialog_fragment, LAYOUT_LOGINDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logout_popup, LAYOUT_LOGOUTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.math_quiz_start_screen, LAYOUT_MATHQUIZSTARTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_internet_layout, LAYOUT_NOINTERNETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_network_dialog, LAYOUT_NONETWORKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_full_view_layout, LAYOUT_NOTEFULLVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_pinch_zoom_layout, LAYOUT_NOTEPINCHZOOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.otp_login, LAYOUT_OTPLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_no_rvlayout, LAYOUT_PAGENORVLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_banner_adapter, LAYOUT_PAYMENTBANNERADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.questions_rv_layout, LAYOUT_QUESTIONSRVLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_access, LAYOUT_QUICKACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quiz_list_adapter, LAYOUT_QUIZLISTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quiz_option_adapter, LAYOUT_QUIZOPTIONADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quiz_player_math, LAYOUT_QUIZPLAYERMATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quiz_review, LAYOUT_QUIZREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quiz_video_dialog, LAYOUT_QUIZVIDEODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quiz_view, LAYOUT_QUIZVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rank_quick_access_item, LAYOUT_RANKQUICKACCESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranking_fragment, LAYOUT_RANKINGFRAGMENT);
    // rapid_revise_content_fragment maps to 101, the first number resolved by
    // getDataBinderForTagsGroupTwo; ranking_fragment on the entry above, at 100, is the last one
    // resolved by group one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rapid_revise_content_fragment, LAYOUT_RAPIDREVISECONTENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_note_layout, LAYOUT_REPORTNOTELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.restrict_camera_layout, LAYOUT_RESTRICTCAMERALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_screen_math_quiz, LAYOUT_REVIEWSCREENMATHQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.school_details_activity, LAYOUT_SCHOOLDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_quiz_list, LAYOUT_SCREENQUIZLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.searc_quiz_list_adapter, LAYOUT_SEARCQUIZLISTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment_concept_video, LAYOUT_SEARCHFRAGMENTCONCEPTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment_quiz, LAYOUT_SEARCHFRAGMENTQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_questions_rv_layout, LAYOUT_SEARCHQUESTIONSRVLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_questions_rv_layout_new, LAYOUT_SEARCHQUESTIONSRVLAYOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_resource_adapter, LAYOUT_SEARCHRESOURCEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_textbookqa, LAYOUT_SEARCHTEXTBOOKQA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_welcome_screen, LAYOUT_SEARCHWELCOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_image, LAYOUT_SELECTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.support_web_view, LAYOUT_SUPPORTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.system_error_layout, LAYOUT_SYSTEMERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_video_page, LAYOUT_TOPICVIDEOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upgrade_premium_box, LAYOUT_UPGRADEPREMIUMBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_feedback_dialog, LAYOUT_USERFEEDBACKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_welcome_screen, LAYOUT_VIDEOWELCOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_coming_soon, LAYOUT_VIEWCOMINGSOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_country, LAYOUT_VIEWCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_current_plan_validity, LAYOUT_VIEWCURRENTPLANVALIDITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_free_trial_days_tracker, LAYOUT_VIEWFREETRIALDAYSTRACKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_free_trial_ended, LAYOUT_VIEWFREETRIALENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_help_desk, LAYOUT_VIEWHELPDESK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_page_grades, LAYOUT_VIEWHOMEPAGEGRADES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_math_gym, LAYOUT_VIEWMATHGYM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_more_menu, LAYOUT_VIEWMOREMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_msvgo_points, LAYOUT_VIEWMSVGOPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_plan_info, LAYOUT_VIEWPLANINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_points, LAYOUT_VIEWPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_postpaid, LAYOUT_VIEWPOSTPAID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_premium_tag, LAYOUT_VIEWPREMIUMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_plan, LAYOUT_VIEWPROFILEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_quiz_option, LAYOUT_VIEWQUIZOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_s2s_ques_solved, LAYOUT_VIEWS2SQUESSOLVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_screen_header, LAYOUT_VIEWSCREENHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_share_msvgo, LAYOUT_VIEWSHAREMSVGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_splash_first_screen, LAYOUT_VIEWSPLASHFIRSTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_splash_second_screen, LAYOUT_VIEWSPLASHSECONDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_splash_third_screen, LAYOUT_VIEWSPLASHTHIRDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_subject_container, LAYOUT_VIEWSUBJECTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_top_video, LAYOUT_VIEWTOPVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_type_chapter_test, LAYOUT_VIEWTYPECHAPTERTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_type_quiz, LAYOUT_VIEWTYPEQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_type_video, LAYOUT_VIEWTYPEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_upgrade_to_premium, LAYOUT_VIEWUPGRADETOPREMIUM);
  }

  /**
   * Lists the other mappers the data binding runtime should consult alongside this one. The single
   * entry is the mapper from androidx.databinding.library.baseAdapters. When the runtime merges
   * mappers, a layout id for which this class returns null can still be answered by that mapper.
   * This class never calls the listed mapper itself; it only returns it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the one mapper added below. A new list and a new mapper are built on each call, so
    // a caller that keeps or changes the returned list doesn't affect what later calls return.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. The R.layout id is turned into an internal
   * number, the tag is required to be non-null, and the number picks a case; inside the case, the
   * tag string picks the binding class for the folder variant that was inflated. The method
   * returns null only when the layout id isn't listed; for a listed layout it returns a new
   * binding or throws. The DataBindingComponent argument, named mapper here, is passed unchanged
   * to the binding's constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // For example, R.layout.fragment_home gives 42, which the inline switch handles, and
    // R.layout.view_points gives 133, which goes to group two. The id of a layout this class
    // doesn't list gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout isn't one of this mapper's, so the whole block is skipped and the
    // method returns null, which leaves the id to any other mapper the runtime asks.
    if(localizedLayoutId > 0) {
      // The tag names the folder and file the root was inflated from, in the form "layout/name_0"
      // or "layout-qualifier/name_0". It is read once here and passed on to the group methods,
      // which don't read it again.
      final Object tag = view.getTag();
      // A listed layout whose root has no tag can't be matched to a variant. This check fails at
      // once with a RuntimeException rather than letting the case run, where every string
      // comparison would fail and the error would name the tag as invalid instead of missing.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Holds the cases for numbers 1 to 50. Each case here returns a new binding or throws, so
      // only numbers from 51 up ever reach the group switch after it.
      switch(localizedLayoutId) {
        // A single-variant case: only the tag from the default layout folder is accepted. Calling
        // equals on the literal means a tag that isn't a String, or is the String of some other
        // layout, never matches and reaches the throw.
        case  LAYOUT_ACTIVITYAPPINTROVIDEO: {
          if ("layout/activity_app_intro_video_0".equals(tag)) {
            return new PlayerBinding(mapper, view);
          }
          // The exception text is built by MessageFormatter.format from the fixed prefix, which
          // names this layout, and the received tag. Every case below throws
          // IllegalArgumentException in the same way, with its own layout name in the prefix.
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_app_intro_video is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCHAPTERLISTING: {
          if ("layout/activity_chapter_listing_0".equals(tag)) {
            return new BookChapterBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_chapter_listing is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new HomeActivityBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_home is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ProfileBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_profile is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYRAZORPAY: {
          if ("layout/activity_razor_pay_0".equals(tag)) {
            return new WebProgressBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_razor_pay is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ProgressBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_search is invalid. Received: ", tag));
        }
        // activity_sign_in has two variants: the default folder gives SignInBinding, and the
        // sw600dp folder, used on devices whose smallest width is at least 600dp, gives
        // SignInBinding2. Both tags map back to the same R.layout.activity_sign_in in
        // InnerLayoutIdLookup. A variant added to the resource folders needs a matching tag test
        // here and an entry there, or inflating it throws.
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_sign_in_0".equals(tag)) {
            return new SignInBinding(mapper, view);
          }
          if ("layout-sw600dp/activity_sign_in_0".equals(tag)) {
            return new SignInBinding2(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_sign_in is invalid. Received: ", tag));
        }
        // Same two-folder split as activity_sign_in: the default tag builds LoginBinding and the
        // sw600dp tag builds PhoneLoginBinding. The class a caller gets therefore depends on the
        // device's screen, and code that casts the result has to allow for both.
        case  LAYOUT_ACTIVITYSIGNINNEW: {
          if ("layout/activity_sign_in_new_0".equals(tag)) {
            return new LoginBinding(mapper, view);
          }
          if ("layout-sw600dp/activity_sign_in_new_0".equals(tag)) {
            return new PhoneLoginBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_sign_in_new is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSPLASH2: {
          if ("layout/activity_splash2_0".equals(tag)) {
            return new SplashBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_splash2 is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSTATEBOARDS: {
          if ("layout/activity_state_boards_0".equals(tag)) {
            return new BoardSelectionBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_state_boards is invalid. Received: ", tag));
        }
        // activity_textbookqa (11) builds QuestionListBinding3. The other QuestionListBinding
        // classes belong to other layouts, not to variants of this one: search_textbookqa builds
        // QuestionListBinding and search_fragment_quiz builds QuestionListBinding2, both in group
        // two.
        case  LAYOUT_ACTIVITYTEXTBOOKQA: {
          if ("layout/activity_textbookqa_0".equals(tag)) {
            return new QuestionListBinding3(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_textbookqa is invalid. Received: ", tag));
        }
        // Here the sw600dp tag is tested before the default one. The order doesn't change the
        // outcome, since the two strings differ and at most one can equal the tag; it only decides
        // which comparison runs first.
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout-sw600dp/activity_welcome_0".equals(tag)) {
            return new SplashScreenBinding(mapper, view);
          }
          if ("layout/activity_welcome_0".equals(tag)) {
            return new WelcomeBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_welcome is invalid. Received: ", tag));
        }
        case  LAYOUT_ALERTLAYOUT: {
          if ("layout/alert_layout_0".equals(tag)) {
            return new ErrorDialogBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for alert_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_BOARDDETAILSACTIVITY: {
          if ("layout/board_details_activity_0".equals(tag)) {
            return new OnboardingFormBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for board_details_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_BOTTOMSHEETBOARDDETAILS: {
          if ("layout/bottom_sheet_board_details_0".equals(tag)) {
            return new ClassSelectionBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for bottom_sheet_board_details is invalid. Received: ", tag));
        }
        case  LAYOUT_BUTTONLETSGO: {
          if ("layout/button_lets_go_0".equals(tag)) {
            return new ButtonCardBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for button_lets_go is invalid. Received: ", tag));
        }
        // capture_otp_screen (17) has one variant, bound by QuizFragment; being returned as a
        // ViewDataBinding, QuizFragment is a binding class despite its name. otp_login and
        // login_dialog_fragment, whose names also mention login, are resolved in group one by
        // other classes.
        case  LAYOUT_CAPTUREOTPSCREEN: {
          if ("layout/capture_otp_screen_0".equals(tag)) {
            return new QuizFragment(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for capture_otp_screen is invalid. Received: ", tag));
        }
        case  LAYOUT_CHAPTERTESTADAPTER: {
          if ("layout/chapter_test_adapter_0".equals(tag)) {
            return new ChapterTestCardBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for chapter_test_adapter is invalid. Received: ", tag));
        }
        case  LAYOUT_CHATICONCONTAINER: {
          if ("layout/chat_icon_container_0".equals(tag)) {
            return new ReactionBarBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for chat_icon_container is invalid. Received: ", tag));
        }
        case  LAYOUT_CLASSBOXCONNECTION: {
          if ("layout/classbox_connection_0".equals(tag)) {
            return new WifiSetupBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for classbox_connection is invalid. Received: ", tag));
        }
        // confirm_dialog (21) builds ReportDialogBinding, while the separate logout_popup layout
        // in group one builds ConfirmDialogBinding. A change meant for one of these screens has to
        // go into the class its own case names.
        case  LAYOUT_CONFIRMDIALOG: {
          if ("layout/confirm_dialog_0".equals(tag)) {
            return new ReportDialogBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for confirm_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_DAILYLIMIT: {
          if ("layout/daily_limit_0".equals(tag)) {
            return new HeaderPremiumBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for daily_limit is invalid. Received: ", tag));
        }
        case  LAYOUT_DASHBOARDVIEWMATHQUIZ: {
          if ("layout/dashboard_view_math_quiz_0".equals(tag)) {
            return new WebDashboardBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dashboard_view_math_quiz is invalid. Received: ", tag));
        }
        case  LAYOUT_DELETENOTELAYOUT: {
          if ("layout/delete_note_layout_0".equals(tag)) {
            return new CancelReportBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for delete_note_layout is invalid. Received: ", tag));
        }
        // dialog_app_exit (25): the sw600dp tag gives DialogExitBinding and the default tag gives
        // ExitDialogBinding, so the two variants of one layout use two unrelated class names.
        case  LAYOUT_DIALOGAPPEXIT: {
          if ("layout-sw600dp/dialog_app_exit_0".equals(tag)) {
            return new DialogExitBinding(mapper, view);
          }
          if ("layout/dialog_app_exit_0".equals(tag)) {
            return new ExitDialogBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_app_exit is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGEXCEEDEDLIMIT: {
          if ("layout/dialog_exceeded_limit_0".equals(tag)) {
            return new UpgradeBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_exceeded_limit is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGFREETRIALACTIVATED: {
          if ("layout/dialog_free_trial_activated_0".equals(tag)) {
            return new NoInternetBinding3(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_free_trial_activated is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGFREETRIALEXPIREALERT: {
          if ("layout/dialog_free_trial_expire_alert_0".equals(tag)) {
            return new TrialUpgradeBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_free_trial_expire_alert is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGFREETRIALEXPIREALERTOLD: {
          if ("layout/dialog_free_trial_expire_alert_old_0".equals(tag)) {
            return new WelcomeBackBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_free_trial_expire_alert_old is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGPAYMENTSTATUS: {
          if ("layout/dialog_payment_status_0".equals(tag)) {
            return new ErrorScreenBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_payment_status is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGPREMIUM: {
          if ("layout/dialog_premium_0".equals(tag)) {
            return new PremiumDialogBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_premium is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGPREMIUMBOTTOM: {
          if ("layout/dialog_premium_bottom_0".equals(tag)) {
            return new PremiumBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_premium_bottom is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGPROCESSING: {
          if ("layout/dialog_processing_0".equals(tag)) {
            return new PleaseWaitBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_processing is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGTHRESHOLDPOPUP: {
          if ("layout/dialog_threshold_popup_0".equals(tag)) {
            return new SubscriptionPlansBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_threshold_popup is invalid. Received: ", tag));
        }
        // edit_note_dialog (35) builds NoteEditBinding. layout_add_note, numbered 71 and resolved
        // in group one, builds NoteEditBinding2, so the two note layouts have distinct binding
        // classes.
        case  LAYOUT_EDITNOTEDIALOG: {
          if ("layout/edit_note_dialog_0".equals(tag)) {
            return new NoteEditBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for edit_note_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_EMBEDYOUTUBEPLAYER: {
          if ("layout/embed_youtube_player_0".equals(tag)) {
            return new LiveStreamBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for embed_youtube_player is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEDBACKSUBMIT: {
          if ("layout/feedback_submit_0".equals(tag)) {
            return new ContinueButtonBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feedback_submit is invalid. Received: ", tag));
        }
        // fragment_chapter_notes: the default folder builds NotesBinding and the sw600dp folder
        // builds NotesPrivacyBinding. Tracing R.layout.fragment_chapter_notes: the lookup gives
        // 38, the inline switch lands here, and the tag "layout-sw600dp/fragment_chapter_notes_0"
        // fails the first test and passes the second.
        case  LAYOUT_FRAGMENTCHAPTERNOTES: {
          if ("layout/fragment_chapter_notes_0".equals(tag)) {
            return new NotesBinding(mapper, view);
          }
          if ("layout-sw600dp/fragment_chapter_notes_0".equals(tag)) {
            return new NotesPrivacyBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_chapter_notes is invalid. Received: ", tag));
        }
        // fragment_chapter_resources (39) builds TopicDetailBinding for the default folder and
        // TopicDetailBinding2 for sw600dp; here the numeral does mark a screen-size variant of the
        // same layout.
        case  LAYOUT_FRAGMENTCHAPTERRESOURCES: {
          if ("layout/fragment_chapter_resources_0".equals(tag)) {
            return new TopicDetailBinding(mapper, view);
          }
          if ("layout-sw600dp/fragment_chapter_resources_0".equals(tag)) {
            return new TopicDetailBinding2(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_chapter_resources is invalid. Received: ", tag));
        }
        // fragment_chapter_tests (40) builds WebViewBindingImpl. The WebViewBinding-named classes
        // in this mapper are tied to separate layouts, not to variants of one:
        // fragment_live_learning builds WebViewBinding5, fragment_math_gym WebViewBinding6,
        // fragment_progress WebViewBinding7, layout_how_to_ask WebViewBinding2 and
        // leaderboard_math_quiz WebViewBinding4. The class to edit for a screen has to be read
        // from its case.
        case  LAYOUT_FRAGMENTCHAPTERTESTS: {
          if ("layout/fragment_chapter_tests_0".equals(tag)) {
            return new WebViewBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_chapter_tests is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCONCEPTVIDEO: {
          if ("layout/fragment_concept_video_0".equals(tag)) {
            return new ScrollProgressBinding2(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_concept_video is invalid. Received: ", tag));
        }
        // fragment_home (42): the default tag builds HomePageBinding and the sw600dp tag builds
        // HomeDashboardBinding. Any other tag, including one from a density-qualified folder,
        // throws, because only these two variants are listed.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomePageBinding(mapper, view);
          }
          if ("layout-sw600dp/fragment_home_0".equals(tag)) {
            return new HomeDashboardBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_home is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLIGA: {
          if ("layout/fragment_liga_0".equals(tag)) {
            return new SimpleConstraintBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_liga is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLIVELEARNING: {
          if ("layout/fragment_live_learning_0".equals(tag)) {
            return new WebViewBinding5(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_live_learning is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMATHGYM: {
          if ("layout/fragment_math_gym_0".equals(tag)) {
            return new WebViewBinding6(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_math_gym is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPREMIUM: {
          if ("layout/fragment_premium_0".equals(tag)) {
            return new PaymentWebBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_premium is invalid. Received: ", tag));
        }
        // fragment_profile (47) tests sw600dp first, for SettingsBinding2, then the default
        // folder, for SettingsBinding.
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout-sw600dp/fragment_profile_0".equals(tag)) {
            return new SettingsBinding2(mapper, view);
          }
          if ("layout/fragment_profile_0".equals(tag)) {
            return new SettingsBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_profile is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPROGRESS: {
          if ("layout/fragment_progress_0".equals(tag)) {
            return new WebViewBinding7(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_progress is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTQUIZ: {
          if ("layout/fragment_quiz_0".equals(tag)) {
            return new QuizFilterBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_quiz is invalid. Received: ", tag));
        }
        // fragment_s2s (50) is the last case in this switch; every number after it is resolved by
        // one of the group methods.
        case  LAYOUT_FRAGMENTS2S: {
          if ("layout/fragment_s2s_0".equals(tag)) {
            return new ConstraintRootBinding(mapper, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_s2s is invalid. Received: ", tag));
        }
      }
      // Layouts past the first 50 are resolved in groups of 50.
      switch((localizedLayoutId - 1) / 50) {
        // Numbers 51 to 100 give (n - 1) / 50 = 1. For example, live_messaging is 80, and (80 - 1)
        // / 50 = 79 / 50 = 1, so getDataBinderForTagsGroupOne resolves it.
        case 1: {
          return getDataBinderForTagsGroupOne(mapper, view, localizedLayoutId, tag);
        }
        // Numbers 101 to 149 give 2. For example, view_points is 133, and (133 - 1) / 50 = 132 /
        // 50 = 2. There is no default branch, so a quotient of 3 or more falls through to the null
        // below.
        case 2: {
          return getDataBinderForTagsGroupTwo(mapper, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP, and for a listed number
    // whose quotient has no case in the group switch. A group method with no case for its number
    // returns null too, and getDataBinder passes that along. The null lets the runtime try the
    // mappers from collectDependencies.
    return null;
  }

  /**
   * The overload for a layout whose binding spans several root views. It checks the input and the
   * first view's tag the way the single-view version does, but no branch here builds a binding, so
   * it returns null for every layout id, listed or not; only the single-view overload constructs
   * bindings.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when at
    // least one element exists.
    if(views == null || views.length == 0) {
        return null;
    }
    // Same lookup as the single-view overload: an unlisted layout gives 0, which skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A listed layout whose first root has no tag throws
      // here instead of returning null.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Resolves internal numbers 51 to 100, called by getDataBinder after it has confirmed the tag is
   * non-null. Each case follows the inline pattern: compare the tag with every variant tag of its
   * layout, build the matching binding, or throw IllegalArgumentException. The method is public,
   * so it can also be called directly: a null tag then fails each equals test and throws for a
   * number in range, and a number outside 51 to 100 returns null.
   */
  public final ViewDataBinding getDataBinderForTagsGroupOne(DataBindingComponent mapper, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
          // fragment_saved (51) is the first case here; its one default-folder tag builds
          // ConstraintOnlyBinding.
          case  LAYOUT_FRAGMENTSAVED: {
            if ("layout/fragment_saved_0".equals(tag)) {
              return new ConstraintOnlyBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_saved is invalid. Received: ", tag));
          }
          // fragment_search (52): sw600dp gives SearchBindingImpl, the default folder
          // SearchActivityBinding. activity_search, a different layout, is bound by
          // ProgressBinding in the inline switch, so the two layouts never share a binding class.
          case  LAYOUT_FRAGMENTSEARCH: {
            if ("layout-sw600dp/fragment_search_0".equals(tag)) {
              return new SearchBindingImpl(mapper, view);
            }
            if ("layout/fragment_search_0".equals(tag)) {
              return new SearchActivityBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_search is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTSHAREDNOTES: {
            if ("layout/fragment_shared_notes_0".equals(tag)) {
              return new ComingSoonBinding2(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_shared_notes is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTSNAPLAYOUT: {
            if ("layout/fragment_snap_layout_0".equals(tag)) {
              return new SnapWebBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_snap_layout is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTSPLASHSCREEN: {
            if ("layout/fragment_splash_screen_0".equals(tag)) {
              return new SplashScreenBinding2(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_splash_screen is invalid. Received: ", tag));
          }
          // free_trial_old (56) builds TrialUpgradeBinding, while dialog_free_trial_expire_alert
          // in the inline switch builds TrialUpgradeBindingImpl; they are separate classes despite
          // the shared stem.
          case  LAYOUT_FREETRIALOLD: {
            if ("layout/free_trial_old_0".equals(tag)) {
              return new TrialUpgradeBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for free_trial_old is invalid. Received: ", tag));
          }
          case  LAYOUT_HOMECHAPTERTEST: {
            if ("layout/home_chapter_test_0".equals(tag)) {
              return new ChapterTestBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for home_chapter_test is invalid. Received: ", tag));
          }
          case  LAYOUT_HOMEEXPLORECARD: {
            if ("layout/home_explore_card_0".equals(tag)) {
              return new ExploreCardBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for home_explore_card is invalid. Received: ", tag));
          }
          // home_screen_quiz (59): the sw600dp tag builds LigaQuizBinding and the default tag
          // builds SuperQuizBinding.
          case  LAYOUT_HOMESCREENQUIZ: {
            if ("layout-sw600dp/home_screen_quiz_0".equals(tag)) {
              return new LigaQuizBinding(mapper, view);
            }
            if ("layout/home_screen_quiz_0".equals(tag)) {
              return new SuperQuizBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for home_screen_quiz is invalid. Received: ", tag));
          }
          // home_welcome_screen (60) has eight variants: the default folder, the six density
          // buckets from ldpi to xxxhdpi, and sw600dp, each with its own binding class. The
          // platform picks the folder from the device's density or width, and the tag tells this
          // code which one was inflated; a device inflating the xhdpi file, for example, gets
          // SingleRelativeBindingAlt. All eight tags also need entries in InnerLayoutIdLookup.
          case  LAYOUT_HOMEWELCOMESCREEN: {
            // The tests don't follow any folder order. Since the eight strings are distinct, at
            // most one can match, so reordering them changes only how many comparisons run before
            // the match.
            if ("layout-xxhdpi/home_welcome_screen_0".equals(tag)) {
              return new RelativeOnlyBinding(mapper, view);
            }
            if ("layout-hdpi/home_welcome_screen_0".equals(tag)) {
              return new EmptyRelativeBinding3(mapper, view);
            }
            if ("layout-xhdpi/home_welcome_screen_0".equals(tag)) {
              return new SingleRelativeBindingAlt(mapper, view);
            }
            if ("layout-xxxhdpi/home_welcome_screen_0".equals(tag)) {
              return new ContainerBinding2(mapper, view);
            }
            if ("layout-mdpi/home_welcome_screen_0".equals(tag)) {
              return new ContainerBinding(mapper, view);
            }
            // The default-folder tag builds EmptyRelativeBinding32 and the hdpi tag
            // EmptyRelativeBinding3. These similar names belong to different variants, and
            // video_welcome_screen in group two uses still other EmptyRelativeBinding classes.
            if ("layout/home_welcome_screen_0".equals(tag)) {
              return new EmptyRelativeBinding32(mapper, view);
            }
            if ("layout-ldpi/home_welcome_screen_0".equals(tag)) {
              return new ChapterRowBinding(mapper, view);
            }
            if ("layout-sw600dp/home_welcome_screen_0".equals(tag)) {
              return new SingleRelativeBinding(mapper, view);
            }
            // Any other tag lands here, for instance one from a density or width folder added to
            // the resources without a test above. The message names home_welcome_screen, which
            // points back to this case.
            throw new IllegalArgumentException(MessageFormatter.format("The tag for home_welcome_screen is invalid. Received: ", tag));
          }
          // interschool_challenge (61): sw600dp builds LeaderboardBindingImpl and the default
          // folder InterschoolLeaderboardBindingImpl. The separate interschool_leaderboard layout
          // in the next case builds LeaderboardBinding, which isn't the same class as
          // LeaderboardBindingImpl.
          case  LAYOUT_INTERSCHOOLCHALLENGE: {
            if ("layout-sw600dp/interschool_challenge_0".equals(tag)) {
              return new LeaderboardBindingImpl(mapper, view);
            }
            if ("layout/interschool_challenge_0".equals(tag)) {
              return new InterschoolLeaderboardBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for interschool_challenge is invalid. Received: ", tag));
          }
          case  LAYOUT_INTERSCHOOLLEADERBOARD: {
            if ("layout/interschool_leaderboard_0".equals(tag)) {
              return new LeaderboardBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for interschool_leaderboard is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMCONTINUELEANINGPARENT: {
            if ("layout/item_continue_leaning_parent_0".equals(tag)) {
              return new ChapterItemBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for item_continue_leaning_parent is invalid. Received: ", tag));
          }
          // item_days (64) shows the single-variant path end to end: R.layout.item_days gives 64,
          // (64 - 1) / 50 = 1 sent it to this method, and only "layout/item_days_0" builds
          // DayCircleBinding; any other tag throws.
          case  LAYOUT_ITEMDAYS: {
            if ("layout/item_days_0".equals(tag)) {
              return new DayCircleBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for item_days is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMLOADER: {
            if ("layout/item_loader_0".equals(tag)) {
              return new SimpleRelativeBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for item_loader is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMQUICKACCESS: {
            if ("layout/item_quick_access_0".equals(tag)) {
              return new PremiumCardBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for item_quick_access is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMTABTEXT: {
            if ("layout/item_tab_text_0".equals(tag)) {
              return new TextViewBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for item_tab_text is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMTUTOR: {
            if ("layout/item_tutor_0".equals(tag)) {
              return new TutorBannerBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for item_tutor is invalid. Received: ", tag));
          }
          // item_welcome_screen (69): the sw600dp tag builds OnboardingBinding and the default tag
          // WalkThroughBinding.
          case  LAYOUT_ITEMWELCOMESCREEN: {
            if ("layout-sw600dp/item_welcome_screen_0".equals(tag)) {
              return new OnboardingBinding(mapper, view);
            }
            if ("layout/item_welcome_screen_0".equals(tag)) {
              return new WalkThroughBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for item_welcome_screen is invalid. Received: ", tag));
          }
          case  LAYOUT_LANGPREFDIALOG: {
            if ("layout/lang_pref_dialog_0".equals(tag)) {
              return new LanguageDialogBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for lang_pref_dialog is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTADDNOTE: {
            if ("layout/layout_add_note_0".equals(tag)) {
              return new NoteEditBinding2(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_add_note is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTADDSNAP: {
            if ("layout/layout_add_snap_0".equals(tag)) {
              return new QuestionsBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_add_snap is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTHOWTOASK: {
            if ("layout/layout_how_to_ask_0".equals(tag)) {
              return new WebViewBinding2(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_how_to_ask is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTPERSISTENTBOTTOMSHEET: {
            if ("layout/layout_persistent_bottom_sheet_0".equals(tag)) {
              return new PhotoUploadBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_persistent_bottom_sheet is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTRANKNOTASSIGNED: {
            if ("layout/layout_rank_not_assigned_0".equals(tag)) {
              return new UserRankBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_rank_not_assigned is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTTOPRANKASSIGNED: {
            if ("layout/layout_top_rank_assigned_0".equals(tag)) {
              return new RankImproveBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_top_rank_assigned is invalid. Received: ", tag));
          }
          case  LAYOUT_LEADERBOARDLISTITEMLAYOUT: {
            if ("layout/leaderboard_list_item_layout_0".equals(tag)) {
              return new SchoolRankBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for leaderboard_list_item_layout is invalid. Received: ", tag));
          }
          case  LAYOUT_LEADERBOARDMATHQUIZ: {
            if ("layout/leaderboard_math_quiz_0".equals(tag)) {
              return new WebViewBinding4(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for leaderboard_math_quiz is invalid. Received: ", tag));
          }
          case  LAYOUT_LISTHOMESCREEN: {
            if ("layout/list_home_screen_0".equals(tag)) {
              return new QuizLoaderBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for list_home_screen is invalid. Received: ", tag));
          }
          case  LAYOUT_LIVEMESSAGING: {
            if ("layout/live_messaging_0".equals(tag)) {
              return new ChatBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for live_messaging is invalid. Received: ", tag));
          }
          // login_dialog_fragment (81): sw600dp gives LoginDialogBinding and the default folder
          // OtpLoginBinding. otp_login, a separate layout further down, builds
          // PhoneInputBindingImpl.
          case  LAYOUT_LOGINDIALOGFRAGMENT: {
            if ("layout-sw600dp/login_dialog_fragment_0".equals(tag)) {
              return new LoginDialogBinding(mapper, view);
            }
            if ("layout/login_dialog_fragment_0".equals(tag)) {
              return new OtpLoginBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for login_dialog_fragment is invalid. Received: ", tag));
          }
          case  LAYOUT_LOGOUTPOPUP: {
            if ("layout/logout_popup_0".equals(tag)) {
              return new ConfirmDialogBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for logout_popup is invalid. Received: ", tag));
          }
          // math_quiz_start_screen (83) has three variants. sw360dp-h600dp names a folder for
          // screens with a smallest width of at least 360dp and an available height of at least
          // 600dp; sw600dp needs a smallest width of at least 600dp; the default folder covers the
          // rest. They build GameStartScreenBinding, GameStartScreenAltBinding and
          // SplashScreenBinding3 respectively, whatever order the tests run in.
          case  LAYOUT_MATHQUIZSTARTSCREEN: {
            if ("layout-sw360dp-h600dp/math_quiz_start_screen_0".equals(tag)) {
              return new GameStartScreenBinding(mapper, view);
            }
            if ("layout/math_quiz_start_screen_0".equals(tag)) {
              return new SplashScreenBinding3(mapper, view);
            }
            if ("layout-sw600dp/math_quiz_start_screen_0".equals(tag)) {
              return new GameStartScreenAltBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for math_quiz_start_screen is invalid. Received: ", tag));
          }
          // no_internet_layout (84) builds NoInternetBinding. The other NoInternetBinding-numbered
          // classes belong to other layouts, not to variants of this one: no_network_dialog builds
          // NoInternetBinding2, dialog_free_trial_activated NoInternetBinding3 and
          // system_error_layout NoInternetBinding4.
          case  LAYOUT_NOINTERNETLAYOUT: {
            if ("layout/no_internet_layout_0".equals(tag)) {
              return new NoInternetBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for no_internet_layout is invalid. Received: ", tag));
          }
          case  LAYOUT_NONETWORKDIALOG: {
            if ("layout/no_network_dialog_0".equals(tag)) {
              return new NoInternetBinding2(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for no_network_dialog is invalid. Received: ", tag));
          }
          case  LAYOUT_NOTEFULLVIEWLAYOUT: {
            if ("layout/note_full_view_layout_0".equals(tag)) {
              return new NoteFullBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for note_full_view_layout is invalid. Received: ", tag));
          }
          case  LAYOUT_NOTEPINCHZOOMLAYOUT: {
            if ("layout/note_pinch_zoom_layout_0".equals(tag)) {
              return new ImageZoomBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for note_pinch_zoom_layout is invalid. Received: ", tag));
          }
          case  LAYOUT_OTPLOGIN: {
            if ("layout/otp_login_0".equals(tag)) {
              return new PhoneInputBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for otp_login is invalid. Received: ", tag));
          }
          case  LAYOUT_PAGENORVLAYOUT: {
            if ("layout/page_no_rvlayout_0".equals(tag)) {
              return new PageNumberBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for page_no_rvlayout is invalid. Received: ", tag));
          }
          case  LAYOUT_PAYMENTBANNERADAPTER: {
            if ("layout/payment_banner_adapter_0".equals(tag)) {
              return new BannerBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for payment_banner_adapter is invalid. Received: ", tag));
          }
          case  LAYOUT_QUESTIONSRVLAYOUT: {
            if ("layout/questions_rv_layout_0".equals(tag)) {
              return new QuestionVideoBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for questions_rv_layout is invalid. Received: ", tag));
          }
          case  LAYOUT_QUICKACCESS: {
            if ("layout/quick_access_0".equals(tag)) {
              return new QuickAccessBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for quick_access is invalid. Received: ", tag));
          }
          // quiz_list_adapter (93) builds QuizQuestionBinding, and searc_quiz_list_adapter in
          // group two builds QuizQuestionBinding2. The name searc_quiz_list_adapter has to be
          // written exactly as it stands, both in its tag test and in InnerLayoutIdLookup, because
          // both compare whole strings.
          case  LAYOUT_QUIZLISTADAPTER: {
            if ("layout/quiz_list_adapter_0".equals(tag)) {
              return new QuizQuestionBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for quiz_list_adapter is invalid. Received: ", tag));
          }
          case  LAYOUT_QUIZOPTIONADAPTER: {
            if ("layout/quiz_option_adapter_0".equals(tag)) {
              return new QuizOptionBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for quiz_option_adapter is invalid. Received: ", tag));
          }
          // quiz_player_math (95) uses the same three folders as math_quiz_start_screen:
          // sw360dp-h600dp builds InterschoolGameBinding, the default folder MathQuizBinding, and
          // sw600dp MathQuizBinding2.
          case  LAYOUT_QUIZPLAYERMATH: {
            if ("layout-sw360dp-h600dp/quiz_player_math_0".equals(tag)) {
              return new InterschoolGameBinding(mapper, view);
            }
            if ("layout/quiz_player_math_0".equals(tag)) {
              return new MathQuizBinding(mapper, view);
            }
            if ("layout-sw600dp/quiz_player_math_0".equals(tag)) {
              return new MathQuizBinding2(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for quiz_player_math is invalid. Received: ", tag));
          }
          // quiz_review (96): the default folder gives CricketScoreBinding and sw600dp gives
          // SuperOverScoreBinding.
          case  LAYOUT_QUIZREVIEW: {
            if ("layout/quiz_review_0".equals(tag)) {
              return new CricketScoreBinding(mapper, view);
            }
            if ("layout-sw600dp/quiz_review_0".equals(tag)) {
              return new SuperOverScoreBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for quiz_review is invalid. Received: ", tag));
          }
          case  LAYOUT_QUIZVIDEODIALOG: {
            if ("layout/quiz_video_dialog_0".equals(tag)) {
              return new VideoDialogBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for quiz_video_dialog is invalid. Received: ", tag));
          }
          // quiz_view (98): the default folder builds SuperOverQuizBinding and sw600dp builds
          // QuizBinding, so here the plain-named class is the sw600dp variant, not the default
          // one.
          case  LAYOUT_QUIZVIEW: {
            if ("layout/quiz_view_0".equals(tag)) {
              return new SuperOverQuizBinding(mapper, view);
            }
            if ("layout-sw600dp/quiz_view_0".equals(tag)) {
              return new QuizBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for quiz_view is invalid. Received: ", tag));
          }
          case  LAYOUT_RANKQUICKACCESSITEM: {
            if ("layout/rank_quick_access_item_0".equals(tag)) {
              return new CardOptionsBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for rank_quick_access_item is invalid. Received: ", tag));
          }
          case  LAYOUT_RANKINGFRAGMENT: {
            if ("layout/ranking_fragment_0".equals(tag)) {
              return new RankingBinding2(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for ranking_fragment is invalid. Received: ", tag));
          }
    }
    // Reached only for a number this method has no case for; getDataBinder returns that null
    // unchanged.
    return null;
  }

  /**
   * Resolves internal numbers 101 to 149 with the same compare, build or throw pattern as group
   * one. The caller guarantees a non-null tag, and the final return gives null for any number
   * outside this range.
   */
  public final ViewDataBinding getDataBinderForTagsGroupTwo(DataBindingComponent mapper, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
          // rapid_revise_content_fragment (101) opens the range; its one tag builds
          // RapidReviseBinding.
          case  LAYOUT_RAPIDREVISECONTENTFRAGMENT: {
            if ("layout/rapid_revise_content_fragment_0".equals(tag)) {
              return new RapidReviseBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for rapid_revise_content_fragment is invalid. Received: ", tag));
          }
          case  LAYOUT_REPORTNOTELAYOUT: {
            if ("layout/report_note_layout_0".equals(tag)) {
              return new NoteDetailBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for report_note_layout is invalid. Received: ", tag));
          }
          case  LAYOUT_RESTRICTCAMERALAYOUT: {
            if ("layout/restrict_camera_layout_0".equals(tag)) {
              return new QuestionScreenBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for restrict_camera_layout is invalid. Received: ", tag));
          }
          // review_screen_math_quiz (104): the sw600dp tag builds InterschoolScoreBinding2 and the
          // default tag builds InterschoolScoreBinding.
          case  LAYOUT_REVIEWSCREENMATHQUIZ: {
            if ("layout-sw600dp/review_screen_math_quiz_0".equals(tag)) {
              return new InterschoolScoreBinding2(mapper, view);
            }
            if ("layout/review_screen_math_quiz_0".equals(tag)) {
              return new InterschoolScoreBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for review_screen_math_quiz is invalid. Received: ", tag));
          }
          case  LAYOUT_SCHOOLDETAILSACTIVITY: {
            if ("layout/school_details_activity_0".equals(tag)) {
              return new SchoolSelectionBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for school_details_activity is invalid. Received: ", tag));
          }
          // screen_quiz_list (106): the default folder builds QuizListBinding and sw600dp builds
          // QuizListBinding2.
          case  LAYOUT_SCREENQUIZLIST: {
            if ("layout/screen_quiz_list_0".equals(tag)) {
              return new QuizListBinding(mapper, view);
            }
            if ("layout-sw600dp/screen_quiz_list_0".equals(tag)) {
              return new QuizListBinding2(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for screen_quiz_list is invalid. Received: ", tag));
          }
          case  LAYOUT_SEARCQUIZLISTADAPTER: {
            if ("layout/searc_quiz_list_adapter_0".equals(tag)) {
              return new QuizQuestionBinding2(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for searc_quiz_list_adapter is invalid. Received: ", tag));
          }
          case  LAYOUT_SEARCHFRAGMENTCONCEPTVIDEO: {
            if ("layout/search_fragment_concept_video_0".equals(tag)) {
              return new TopicListBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for search_fragment_concept_video is invalid. Received: ", tag));
          }
          case  LAYOUT_SEARCHFRAGMENTQUIZ: {
            if ("layout/search_fragment_quiz_0".equals(tag)) {
              return new QuestionListBinding2(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for search_fragment_quiz is invalid. Received: ", tag));
          }
          // search_questions_rv_layout (110) builds QuestionVideoItemBinding, and
          // search_questions_rv_layout_new in the next case builds ChapterQuestionBinding. The two
          // tags differ only by "_new", and equals compares whole strings, so neither tag can be
          // taken for the other.
          case  LAYOUT_SEARCHQUESTIONSRVLAYOUT: {
            if ("layout/search_questions_rv_layout_0".equals(tag)) {
              return new QuestionVideoItemBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for search_questions_rv_layout is invalid. Received: ", tag));
          }
          case  LAYOUT_SEARCHQUESTIONSRVLAYOUTNEW: {
            if ("layout/search_questions_rv_layout_new_0".equals(tag)) {
              return new ChapterQuestionBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for search_questions_rv_layout_new is invalid. Received: ", tag));
          }
          case  LAYOUT_SEARCHRESOURCEADAPTER: {
            if ("layout/search_resource_adapter_0".equals(tag)) {
              return new ResourceTabBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for search_resource_adapter is invalid. Received: ", tag));
          }
          // search_textbookqa (113) builds QuestionListBinding, the plain-named member of the
          // QuestionListBinding classes; the numbered ones are bound to activity_textbookqa and
          // search_fragment_quiz.
          case  LAYOUT_SEARCHTEXTBOOKQA: {
            if ("layout/search_textbookqa_0".equals(tag)) {
              return new QuestionListBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for search_textbookqa is invalid. Received: ", tag));
          }
          // search_welcome_screen (114) uses the same eight folders as home_welcome_screen but its
          // own classes: default SingleLayoutBinding, ldpi SingleLayoutBindingImpl, mdpi
          // RootRelativeBindingImpl, hdpi SimpleContainerBinding, xhdpi PlainLayoutAltBinding,
          // xxhdpi EmptyLayoutBinding, xxxhdpi EmptyRootBinding, and sw600dp PlainLayoutBinding.
          case  LAYOUT_SEARCHWELCOMESCREEN: {
            if ("layout/search_welcome_screen_0".equals(tag)) {
              return new SingleLayoutBinding(mapper, view);
            }
            if ("layout-xhdpi/search_welcome_screen_0".equals(tag)) {
              return new PlainLayoutAltBinding(mapper, view);
            }
            if ("layout-hdpi/search_welcome_screen_0".equals(tag)) {
              return new SimpleContainerBinding(mapper, view);
            }
            if ("layout-xxhdpi/search_welcome_screen_0".equals(tag)) {
              return new EmptyLayoutBinding(mapper, view);
            }
            if ("layout-mdpi/search_welcome_screen_0".equals(tag)) {
              return new RootRelativeBindingImpl(mapper, view);
            }
            if ("layout-xxxhdpi/search_welcome_screen_0".equals(tag)) {
              return new EmptyRootBinding(mapper, view);
            }
            if ("layout-ldpi/search_welcome_screen_0".equals(tag)) {
              return new SingleLayoutBindingImpl(mapper, view);
            }
            if ("layout-sw600dp/search_welcome_screen_0".equals(tag)) {
              return new PlainLayoutBinding(mapper, view);
            }
            // Reached for any tag outside the eight search_welcome_screen variants, for example
            // the tag of another layout passed together with this layout's id.
            throw new IllegalArgumentException(MessageFormatter.format("The tag for search_welcome_screen is invalid. Received: ", tag));
          }
          case  LAYOUT_SELECTIMAGE: {
            if ("layout/select_image_0".equals(tag)) {
              return new ImagePickerDialogBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for select_image is invalid. Received: ", tag));
          }
          case  LAYOUT_SUPPORTWEBVIEW: {
            if ("layout/support_web_view_0".equals(tag)) {
              return new WebScreenBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for support_web_view is invalid. Received: ", tag));
          }
          case  LAYOUT_SYSTEMERRORLAYOUT: {
            if ("layout/system_error_layout_0".equals(tag)) {
              return new NoInternetBinding4(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for system_error_layout is invalid. Received: ", tag));
          }
          case  LAYOUT_TOPICVIDEOPAGE: {
            if ("layout/topic_video_page_0".equals(tag)) {
              return new ConceptDetailBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for topic_video_page is invalid. Received: ", tag));
          }
          case  LAYOUT_UPGRADEPREMIUMBOX: {
            if ("layout/upgrade_premium_box_0".equals(tag)) {
              return new PremiumUpgradeBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for upgrade_premium_box is invalid. Received: ", tag));
          }
          case  LAYOUT_USERFEEDBACKDIALOG: {
            if ("layout/user_feedback_dialog_0".equals(tag)) {
              return new FeedbackBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for user_feedback_dialog is invalid. Received: ", tag));
          }
          // video_welcome_screen (121) repeats the eight-folder pattern with its own classes: hdpi
          // ContainerBinding3, sw600dp EmptyContainerBinding, xxhdpi EmptyRelativeBinding2, xhdpi
          // EmptyRelativeBinding, ldpi TopicRowBinding, default EmptyRelativeBinding22, mdpi
          // BookmarkRowBinding, and xxxhdpi RelativeSimpleBinding.
          case  LAYOUT_VIDEOWELCOMESCREEN: {
            if ("layout-hdpi/video_welcome_screen_0".equals(tag)) {
              return new ContainerBinding3(mapper, view);
            }
            if ("layout-sw600dp/video_welcome_screen_0".equals(tag)) {
              return new EmptyContainerBinding(mapper, view);
            }
            if ("layout-xxhdpi/video_welcome_screen_0".equals(tag)) {
              return new EmptyRelativeBinding2(mapper, view);
            }
            if ("layout-xhdpi/video_welcome_screen_0".equals(tag)) {
              return new EmptyRelativeBinding(mapper, view);
            }
            if ("layout-ldpi/video_welcome_screen_0".equals(tag)) {
              return new TopicRowBinding(mapper, view);
            }
            if ("layout/video_welcome_screen_0".equals(tag)) {
              return new EmptyRelativeBinding22(mapper, view);
            }
            if ("layout-mdpi/video_welcome_screen_0".equals(tag)) {
              return new BookmarkRowBinding(mapper, view);
            }
            if ("layout-xxxhdpi/video_welcome_screen_0".equals(tag)) {
              return new RelativeSimpleBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for video_welcome_screen is invalid. Received: ", tag));
          }
          case  LAYOUT_VIEWCOMINGSOON: {
            if ("layout/view_coming_soon_0".equals(tag)) {
              return new ComingSoonBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_coming_soon is invalid. Received: ", tag));
          }
          case  LAYOUT_VIEWCOUNTRY: {
            if ("layout/view_country_0".equals(tag)) {
              return new CountryListBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_country is invalid. Received: ", tag));
          }
          case  LAYOUT_VIEWCURRENTPLANVALIDITY: {
            if ("layout/view_current_plan_validity_0".equals(tag)) {
              return new ViewBillCardBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_current_plan_validity is invalid. Received: ", tag));
          }
          case  LAYOUT_VIEWFREETRIALDAYSTRACKER: {
            if ("layout/view_free_trial_days_tracker_0".equals(tag)) {
              return new PremiumBannerBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_free_trial_days_tracker is invalid. Received: ", tag));
          }
          case  LAYOUT_VIEWFREETRIALENDED: {
            if ("layout/view_free_trial_ended_0".equals(tag)) {
              return new TrialEndedBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_free_trial_ended is invalid. Received: ", tag));
          }
          case  LAYOUT_VIEWHELPDESK: {
            if ("layout/view_help_desk_0".equals(tag)) {
              // view_help_desk is built as MobileRequestBinding, the AbstractMobileRequestBinding
              // subclass, despite the unrelated name. Match it to the layout by this case.
              return new MobileRequestBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_help_desk is invalid. Received: ", tag));
          }
          case  LAYOUT_VIEWHOMEPAGEGRADES: {
            if ("layout/view_home_page_grades_0".equals(tag)) {
              return new TextbookGradeBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_home_page_grades is invalid. Received: ", tag));
          }
          case  LAYOUT_VIEWMATHGYM: {
            if ("layout/view_math_gym_0".equals(tag)) {
              return new MathGymCardBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_math_gym is invalid. Received: ", tag));
          }
          case  LAYOUT_VIEWMOREMENU: {
            if ("layout/view_more_menu_0".equals(tag)) {
              return new MoreMenuBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_more_menu is invalid. Received: ", tag));
          }
          case  LAYOUT_VIEWMSVGOPOINTS: {
            if ("layout/view_msvgo_points_0".equals(tag)) {
              return new PointsCardBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_msvgo_points is invalid. Received: ", tag));
          }
          // view_plan_info (132) builds PlanDetailsBinding2, and view_profile_plan (136) further
          // down builds PlanDetailsBinding; the numeral marks a different layout, not a
          // screen-size variant.
          case  LAYOUT_VIEWPLANINFO: {
            if ("layout/view_plan_info_0".equals(tag)) {
              return new PlanDetailsBinding2(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_plan_info is invalid. Received: ", tag));
          }
          case  LAYOUT_VIEWPOINTS: {
            if ("layout/view_points_0".equals(tag)) {
              return new PointsBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_points is invalid. Received: ", tag));
          }
          case  LAYOUT_VIEWPOSTPAID: {
            if ("layout/view_postpaid_0".equals(tag)) {
              return new SubscribeBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_postpaid is invalid. Received: ", tag));
          }
          case  LAYOUT_VIEWPREMIUMTAG: {
            if ("layout/view_premium_tag_0".equals(tag)) {
              return new StarRatingBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_premium_tag is invalid. Received: ", tag));
          }
          case  LAYOUT_VIEWPROFILEPLAN: {
            if ("layout/view_profile_plan_0".equals(tag)) {
              return new PlanDetailsBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_profile_plan is invalid. Received: ", tag));
          }
          // view_quiz_option (137) builds OptionItemBindingImpl, a class separate from
          // QuizOptionBinding, which quiz_option_adapter uses in group one.
          case  LAYOUT_VIEWQUIZOPTION: {
            if ("layout/view_quiz_option_0".equals(tag)) {
              return new OptionItemBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_quiz_option is invalid. Received: ", tag));
          }
          case  LAYOUT_VIEWS2SQUESSOLVED: {
            if ("layout/view_s2s_ques_solved_0".equals(tag)) {
              return new TabsBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_s2s_ques_solved is invalid. Received: ", tag));
          }
          case  LAYOUT_VIEWSCREENHEADER: {
            if ("layout/view_screen_header_0".equals(tag)) {
              return new CardIconTextBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_screen_header is invalid. Received: ", tag));
          }
          case  LAYOUT_VIEWSHAREMSVGO: {
            if ("layout/view_share_msvgo_0".equals(tag)) {
              return new MathGymShareBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_share_msvgo is invalid. Received: ", tag));
          }
          // The three splash views, numbered 141 to 143, each have one variant:
          // view_splash_first_screen builds PlayerBinding2, the second screen VideoPlayerBinding2,
          // and the third ImagePlayerBinding.
          case  LAYOUT_VIEWSPLASHFIRSTSCREEN: {
            if ("layout/view_splash_first_screen_0".equals(tag)) {
              return new PlayerBinding2(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_splash_first_screen is invalid. Received: ", tag));
          }
          case  LAYOUT_VIEWSPLASHSECONDSCREEN: {
            if ("layout/view_splash_second_screen_0".equals(tag)) {
              return new VideoPlayerBinding2(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_splash_second_screen is invalid. Received: ", tag));
          }
          case  LAYOUT_VIEWSPLASHTHIRDSCREEN: {
            if ("layout/view_splash_third_screen_0".equals(tag)) {
              return new ImagePlayerBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_splash_third_screen is invalid. Received: ", tag));
          }
          case  LAYOUT_VIEWSUBJECTCONTAINER: {
            if ("layout/view_subject_container_0".equals(tag)) {
              return new HomeBookListBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_subject_container is invalid. Received: ", tag));
          }
          // view_top_video (145) builds VideoPlayerBinding3; VideoPlayerBinding2 belongs to
          // view_splash_second_screen above.
          case  LAYOUT_VIEWTOPVIDEO: {
            if ("layout/view_top_video_0".equals(tag)) {
              return new VideoPlayerBinding3(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_top_video is invalid. Received: ", tag));
          }
          case  LAYOUT_VIEWTYPECHAPTERTEST: {
            if ("layout/view_type_chapter_test_0".equals(tag)) {
              return new QuestionCardBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_type_chapter_test is invalid. Received: ", tag));
          }
          case  LAYOUT_VIEWTYPEQUIZ: {
            if ("layout/view_type_quiz_0".equals(tag)) {
              return new QuestionOptionsBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_type_quiz is invalid. Received: ", tag));
          }
          case  LAYOUT_VIEWTYPEVIDEO: {
            if ("layout/view_type_video_0".equals(tag)) {
              return new TypeVideoBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_type_video is invalid. Received: ", tag));
          }
          // view_upgrade_to_premium (149) is the highest number and the last case. A layout
          // numbered after it needs its number checked against the (n - 1) / 50 grouping before
          // its case is placed here.
          case  LAYOUT_VIEWUPGRADETOPREMIUM: {
            if ("layout/view_upgrade_to_premium_0".equals(tag)) {
              return new HeaderInfoBinding(mapper, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_upgrade_to_premium is invalid. Received: ", tag));
          }
    }
    return null;
  }

  /**
   * The name of a BR id. The layouts declare no variables, so only _all (0) has a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  /**
   * The layout of a root tag, e.g. "layout-sw600dp/fragment_home_0", or 0 for a tag of no listed
   * layout. DataBindingUtil uses it to bind a view inflated without data binding.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly. HashMap would accept null as a key and give back null anyway,
    // but this early return also avoids initializing InnerLayoutIdLookup for it.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys is what first initializes InnerLayoutIdLookup, so its map is built on the
    // first call with a non-null tag, not when this class loads. For example,
    // "layout-sw600dp/fragment_home_0" and "layout/fragment_home_0" both give
    // R.layout.fragment_home.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives a null Integer, and unboxing it directly would throw
    // NullPointerException, so it becomes 0, the value the javadoc above documents for a tag of no
    // listed layout.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Holder for the tag-to-layout map. Putting it in its own nested class delays building the map
   * until sKeys is first read, since the JVM initializes a class only on first use. That
   * initialization runs once, even if several threads call getLayoutId at the same time.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are root tag strings, one per layout variant, and values are R.layout ids, so several
     * keys can share one value. 191 is the number of entries: HashMap rounds the table up to 256
     * buckets with a resize threshold of 256 × 0.75 = 192, so all 191 entries fit without a
     * resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(191);

    static {
      // Every tag tested in getDataBinder and its group methods needs an entry here, and each
      // entry here should have a test there, or getLayoutId reports a layout whose getDataBinder
      // call then throws for that tag. The 191 entries are the 149 layouts plus 42 extra folder
      // variants; home_welcome_screen, search_welcome_screen and video_welcome_screen add eight
      // entries each.
      sKeys.put("layout/activity_app_intro_video_0", R.layout.activity_app_intro_video);
      sKeys.put("layout/activity_chapter_listing_0", R.layout.activity_chapter_listing);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_razor_pay_0", R.layout.activity_razor_pay);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_sign_in_0", R.layout.activity_sign_in);
      // The sw600dp tag maps to the same R.layout.activity_sign_in as the default one; the variant
      // only matters again when getDataBinder chooses between SignInBinding and SignInBinding2.
      sKeys.put("layout-sw600dp/activity_sign_in_0", R.layout.activity_sign_in);
      sKeys.put("layout/activity_sign_in_new_0", R.layout.activity_sign_in_new);
      sKeys.put("layout-sw600dp/activity_sign_in_new_0", R.layout.activity_sign_in_new);
      sKeys.put("layout/activity_splash2_0", R.layout.activity_splash2);
      sKeys.put("layout/activity_state_boards_0", R.layout.activity_state_boards);
      sKeys.put("layout/activity_textbookqa_0", R.layout.activity_textbookqa);
      sKeys.put("layout-sw600dp/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/alert_layout_0", R.layout.alert_layout);
      sKeys.put("layout/board_details_activity_0", R.layout.board_details_activity);
      sKeys.put("layout/bottom_sheet_board_details_0", R.layout.bottom_sheet_board_details);
      sKeys.put("layout/button_lets_go_0", R.layout.button_lets_go);
      sKeys.put("layout/capture_otp_screen_0", R.layout.capture_otp_screen);
      sKeys.put("layout/chapter_test_adapter_0", R.layout.chapter_test_adapter);
      sKeys.put("layout/chat_icon_container_0", R.layout.chat_icon_container);
      sKeys.put("layout/classbox_connection_0", R.layout.classbox_connection);
      sKeys.put("layout/confirm_dialog_0", R.layout.confirm_dialog);
      sKeys.put("layout/daily_limit_0", R.layout.daily_limit);
      sKeys.put("layout/dashboard_view_math_quiz_0", R.layout.dashboard_view_math_quiz);
      sKeys.put("layout/delete_note_layout_0", R.layout.delete_note_layout);
      sKeys.put("layout-sw600dp/dialog_app_exit_0", R.layout.dialog_app_exit);
      sKeys.put("layout/dialog_app_exit_0", R.layout.dialog_app_exit);
      sKeys.put("layout/dialog_exceeded_limit_0", R.layout.dialog_exceeded_limit);
      sKeys.put("layout/dialog_free_trial_activated_0", R.layout.dialog_free_trial_activated);
      sKeys.put("layout/dialog_free_trial_expire_alert_0", R.layout.dialog_free_trial_expire_alert);
      sKeys.put("layout/dialog_free_trial_expire_alert_old_0", R.layout.dialog_free_trial_expire_alert_old);
      sKeys.put("layout/dialog_payment_status_0", R.layout.dialog_payment_status);
      sKeys.put("layout/dialog_premium_0", R.layout.dialog_premium);
      sKeys.put("layout/dialog_premium_bottom_0", R.layout.dialog_premium_bottom);
      sKeys.put("layout/dialog_processing_0", R.layout.dialog_processing);
      sKeys.put("layout/dialog_threshold_popup_0", R.layout.dialog_threshold_popup);
      sKeys.put("layout/edit_note_dialog_0", R.layout.edit_note_dialog);
      sKeys.put("layout/embed_youtube_player_0", R.layout.embed_youtube_player);
      sKeys.put("layout/feedback_submit_0", R.layout.feedback_submit);
      sKeys.put("layout/fragment_chapter_notes_0", R.layout.fragment_chapter_notes);
      sKeys.put("layout-sw600dp/fragment_chapter_notes_0", R.layout.fragment_chapter_notes);
      sKeys.put("layout/fragment_chapter_resources_0", R.layout.fragment_chapter_resources);
      sKeys.put("layout-sw600dp/fragment_chapter_resources_0", R.layout.fragment_chapter_resources);
      sKeys.put("layout/fragment_chapter_tests_0", R.layout.fragment_chapter_tests);
      sKeys.put("layout/fragment_concept_video_0", R.layout.fragment_concept_video);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout-sw600dp/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_liga_0", R.layout.fragment_liga);
      sKeys.put("layout/fragment_live_learning_0", R.layout.fragment_live_learning);
      sKeys.put("layout/fragment_math_gym_0", R.layout.fragment_math_gym);
      sKeys.put("layout/fragment_premium_0", R.layout.fragment_premium);
      sKeys.put("layout-sw600dp/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_progress_0", R.layout.fragment_progress);
      sKeys.put("layout/fragment_quiz_0", R.layout.fragment_quiz);
      sKeys.put("layout/fragment_s2s_0", R.layout.fragment_s2s);
      sKeys.put("layout/fragment_saved_0", R.layout.fragment_saved);
      sKeys.put("layout-sw600dp/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_shared_notes_0", R.layout.fragment_shared_notes);
      sKeys.put("layout/fragment_snap_layout_0", R.layout.fragment_snap_layout);
      sKeys.put("layout/fragment_splash_screen_0", R.layout.fragment_splash_screen);
      sKeys.put("layout/free_trial_old_0", R.layout.free_trial_old);
      sKeys.put("layout/home_chapter_test_0", R.layout.home_chapter_test);
      sKeys.put("layout/home_explore_card_0", R.layout.home_explore_card);
      sKeys.put("layout-sw600dp/home_screen_quiz_0", R.layout.home_screen_quiz);
      sKeys.put("layout/home_screen_quiz_0", R.layout.home_screen_quiz);
      // All eight home_welcome_screen tags resolve to one R.layout id, so getLayoutId can't tell
      // which variant a tag came from; only the tag comparison in getDataBinderForTagsGroupOne
      // tells them apart.
      sKeys.put("layout-xxhdpi/home_welcome_screen_0", R.layout.home_welcome_screen);
      sKeys.put("layout-hdpi/home_welcome_screen_0", R.layout.home_welcome_screen);
      sKeys.put("layout-xhdpi/home_welcome_screen_0", R.layout.home_welcome_screen);
      sKeys.put("layout-xxxhdpi/home_welcome_screen_0", R.layout.home_welcome_screen);
      sKeys.put("layout-mdpi/home_welcome_screen_0", R.layout.home_welcome_screen);
      sKeys.put("layout/home_welcome_screen_0", R.layout.home_welcome_screen);
      sKeys.put("layout-ldpi/home_welcome_screen_0", R.layout.home_welcome_screen);
      sKeys.put("layout-sw600dp/home_welcome_screen_0", R.layout.home_welcome_screen);
      sKeys.put("layout-sw600dp/interschool_challenge_0", R.layout.interschool_challenge);
      sKeys.put("layout/interschool_challenge_0", R.layout.interschool_challenge);
      sKeys.put("layout/interschool_leaderboard_0", R.layout.interschool_leaderboard);
      sKeys.put("layout/item_continue_leaning_parent_0", R.layout.item_continue_leaning_parent);
      sKeys.put("layout/item_days_0", R.layout.item_days);
      sKeys.put("layout/item_loader_0", R.layout.item_loader);
      sKeys.put("layout/item_quick_access_0", R.layout.item_quick_access);
      sKeys.put("layout/item_tab_text_0", R.layout.item_tab_text);
      sKeys.put("layout/item_tutor_0", R.layout.item_tutor);
      sKeys.put("layout-sw600dp/item_welcome_screen_0", R.layout.item_welcome_screen);
      sKeys.put("layout/item_welcome_screen_0", R.layout.item_welcome_screen);
      sKeys.put("layout/lang_pref_dialog_0", R.layout.lang_pref_dialog);
      sKeys.put("layout/layout_add_note_0", R.layout.layout_add_note);
      sKeys.put("layout/layout_add_snap_0", R.layout.layout_add_snap);
      sKeys.put("layout/layout_how_to_ask_0", R.layout.layout_how_to_ask);
      sKeys.put("layout/layout_persistent_bottom_sheet_0", R.layout.layout_persistent_bottom_sheet);
      sKeys.put("layout/layout_rank_not_assigned_0", R.layout.layout_rank_not_assigned);
      sKeys.put("layout/layout_top_rank_assigned_0", R.layout.layout_top_rank_assigned);
      sKeys.put("layout/leaderboard_list_item_layout_0", R.layout.leaderboard_list_item_layout);
      sKeys.put("layout/leaderboard_math_quiz_0", R.layout.leaderboard_math_quiz);
      sKeys.put("layout/list_home_screen_0", R.layout.list_home_screen);
      sKeys.put("layout/live_messaging_0", R.layout.live_messaging);
      sKeys.put("layout-sw600dp/login_dialog_fragment_0", R.layout.login_dialog_fragment);
      sKeys.put("layout/login_dialog_fragment_0", R.layout.login_dialog_fragment);
      sKeys.put("layout/logout_popup_0", R.layout.logout_popup);
      // The three math_quiz_start_screen tags, including the two-qualifier sw360dp-h600dp folder,
      // are matched as whole strings, so the folder part has to be spelled exactly as in the
      // matching tests in getDataBinderForTagsGroupOne.
      sKeys.put("layout-sw360dp-h600dp/math_quiz_start_screen_0", R.layout.math_quiz_start_screen);
      sKeys.put("layout/math_quiz_start_screen_0", R.layout.math_quiz_start_screen);
      sKeys.put("layout-sw600dp/math_quiz_start_screen_0", R.layout.math_quiz_start_screen);
      sKeys.put("layout/no_internet_layout_0", R.layout.no_internet_layout);
      sKeys.put("layout/no_network_dialog_0", R.layout.no_network_dialog);
      sKeys.put("layout/note_full_view_layout_0", R.layout.note_full_view_layout);
      sKeys.put("layout/note_pinch_zoom_layout_0", R.layout.note_pinch_zoom_layout);
      sKeys.put("layout/otp_login_0", R.layout.otp_login);
      sKeys.put("layout/page_no_rvlayout_0", R.layout.page_no_rvlayout);
      sKeys.put("layout/payment_banner_adapter_0", R.layout.payment_banner_adapter);
      sKeys.put("layout/questions_rv_layout_0", R.layout.questions_rv_layout);
      sKeys.put("layout/quick_access_0", R.layout.quick_access);
      sKeys.put("layout/quiz_list_adapter_0", R.layout.quiz_list_adapter);
      sKeys.put("layout/quiz_option_adapter_0", R.layout.quiz_option_adapter);
      sKeys.put("layout-sw360dp-h600dp/quiz_player_math_0", R.layout.quiz_player_math);
      sKeys.put("layout/quiz_player_math_0", R.layout.quiz_player_math);
      sKeys.put("layout-sw600dp/quiz_player_math_0", R.layout.quiz_player_math);
      sKeys.put("layout/quiz_review_0", R.layout.quiz_review);
      sKeys.put("layout-sw600dp/quiz_review_0", R.layout.quiz_review);
      sKeys.put("layout/quiz_video_dialog_0", R.layout.quiz_video_dialog);
      sKeys.put("layout/quiz_view_0", R.layout.quiz_view);
      sKeys.put("layout-sw600dp/quiz_view_0", R.layout.quiz_view);
      sKeys.put("layout/rank_quick_access_item_0", R.layout.rank_quick_access_item);
      sKeys.put("layout/ranking_fragment_0", R.layout.ranking_fragment);
      sKeys.put("layout/rapid_revise_content_fragment_0", R.layout.rapid_revise_content_fragment);
      sKeys.put("layout/report_note_layout_0", R.layout.report_note_layout);
      sKeys.put("layout/restrict_camera_layout_0", R.layout.restrict_camera_layout);
      sKeys.put("layout-sw600dp/review_screen_math_quiz_0", R.layout.review_screen_math_quiz);
      sKeys.put("layout/review_screen_math_quiz_0", R.layout.review_screen_math_quiz);
      sKeys.put("layout/school_details_activity_0", R.layout.school_details_activity);
      sKeys.put("layout/screen_quiz_list_0", R.layout.screen_quiz_list);
      sKeys.put("layout-sw600dp/screen_quiz_list_0", R.layout.screen_quiz_list);
      sKeys.put("layout/searc_quiz_list_adapter_0", R.layout.searc_quiz_list_adapter);
      sKeys.put("layout/search_fragment_concept_video_0", R.layout.search_fragment_concept_video);
      sKeys.put("layout/search_fragment_quiz_0", R.layout.search_fragment_quiz);
      sKeys.put("layout/search_questions_rv_layout_0", R.layout.search_questions_rv_layout);
      sKeys.put("layout/search_questions_rv_layout_new_0", R.layout.search_questions_rv_layout_new);
      sKeys.put("layout/search_resource_adapter_0", R.layout.search_resource_adapter);
      sKeys.put("layout/search_textbookqa_0", R.layout.search_textbookqa);
      sKeys.put("layout/search_welcome_screen_0", R.layout.search_welcome_screen);
      sKeys.put("layout-xhdpi/search_welcome_screen_0", R.layout.search_welcome_screen);
      sKeys.put("layout-hdpi/search_welcome_screen_0", R.layout.search_welcome_screen);
      sKeys.put("layout-xxhdpi/search_welcome_screen_0", R.layout.search_welcome_screen);
      sKeys.put("layout-mdpi/search_welcome_screen_0", R.layout.search_welcome_screen);
      sKeys.put("layout-xxxhdpi/search_welcome_screen_0", R.layout.search_welcome_screen);
      sKeys.put("layout-ldpi/search_welcome_screen_0", R.layout.search_welcome_screen);
      sKeys.put("layout-sw600dp/search_welcome_screen_0", R.layout.search_welcome_screen);
      sKeys.put("layout/select_image_0", R.layout.select_image);
      sKeys.put("layout/support_web_view_0", R.layout.support_web_view);
      sKeys.put("layout/system_error_layout_0", R.layout.system_error_layout);
      sKeys.put("layout/topic_video_page_0", R.layout.topic_video_page);
      sKeys.put("layout/upgrade_premium_box_0", R.layout.upgrade_premium_box);
      sKeys.put("layout/user_feedback_dialog_0", R.layout.user_feedback_dialog);
      sKeys.put("layout-hdpi/video_welcome_screen_0", R.layout.video_welcome_screen);
      sKeys.put("layout-sw600dp/video_welcome_screen_0", R.layout.video_welcome_screen);
      sKeys.put("layout-xxhdpi/video_welcome_screen_0", R.layout.video_welcome_screen);
      sKeys.put("layout-xhdpi/video_welcome_screen_0", R.layout.video_welcome_screen);
      sKeys.put("layout-ldpi/video_welcome_screen_0", R.layout.video_welcome_screen);
      sKeys.put("layout/video_welcome_screen_0", R.layout.video_welcome_screen);
      sKeys.put("layout-mdpi/video_welcome_screen_0", R.layout.video_welcome_screen);
      sKeys.put("layout-xxxhdpi/video_welcome_screen_0", R.layout.video_welcome_screen);
      sKeys.put("layout/view_coming_soon_0", R.layout.view_coming_soon);
      sKeys.put("layout/view_country_0", R.layout.view_country);
      sKeys.put("layout/view_current_plan_validity_0", R.layout.view_current_plan_validity);
      sKeys.put("layout/view_free_trial_days_tracker_0", R.layout.view_free_trial_days_tracker);
      sKeys.put("layout/view_free_trial_ended_0", R.layout.view_free_trial_ended);
      sKeys.put("layout/view_help_desk_0", R.layout.view_help_desk);
      sKeys.put("layout/view_home_page_grades_0", R.layout.view_home_page_grades);
      sKeys.put("layout/view_math_gym_0", R.layout.view_math_gym);
      sKeys.put("layout/view_more_menu_0", R.layout.view_more_menu);
      sKeys.put("layout/view_msvgo_points_0", R.layout.view_msvgo_points);
      sKeys.put("layout/view_plan_info_0", R.layout.view_plan_info);
      sKeys.put("layout/view_points_0", R.layout.view_points);
      sKeys.put("layout/view_postpaid_0", R.layout.view_postpaid);
      sKeys.put("layout/view_premium_tag_0", R.layout.view_premium_tag);
      sKeys.put("layout/view_profile_plan_0", R.layout.view_profile_plan);
      sKeys.put("layout/view_quiz_option_0", R.layout.view_quiz_option);
      sKeys.put("layout/view_s2s_ques_solved_0", R.layout.view_s2s_ques_solved);
      sKeys.put("layout/view_screen_header_0", R.layout.view_screen_header);
      sKeys.put("layout/view_share_msvgo_0", R.layout.view_share_msvgo);
      sKeys.put("layout/view_splash_first_screen_0", R.layout.view_splash_first_screen);
      sKeys.put("layout/view_splash_second_screen_0", R.layout.view_splash_second_screen);
      sKeys.put("layout/view_splash_third_screen_0", R.layout.view_splash_third_screen);
      sKeys.put("layout/view_subject_container_0", R.layout.view_subject_container);
      sKeys.put("layout/view_top_video_0", R.layout.view_top_video);
      sKeys.put("layout/view_type_chapter_test_0", R.layout.view_type_chapter_test);
      sKeys.put("layout/view_type_quiz_0", R.layout.view_type_quiz);
      sKeys.put("layout/view_type_video_0", R.layout.view_type_video);
      sKeys.put("layout/view_upgrade_to_premium_0", R.layout.view_upgrade_to_premium);
    }
  }
}
