/*
 * Runs one of four deferred actions on a QuizViewHolder, chosen by the int code given at
 * construction. Action 0 fires the question-number view's click handler, and action 1 hides the
 * progress bar. Action 2 finalizes an answer: it locks the options adapter, reports the choice,
 * logs a "Quiz Attempted" event to two sinks, refreshes the list and posts action 3 on the main
 * looper. Any other code checks the attempt count and, while the shared AppFlags flag is still
 * false, hands the attempted topic ids to the item click listener. The holder is the only state
 * the actions read or change.
 */
package app.audio;

import android.view.View;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.analytics.DeepLinkRouter;
import app.ui.callbacks.GetIdEventCall;
import app.listeners.ItemClickListener;
import app.chapterlist.QuizChoiceAdapter;
import app.model.ChapterDetails;
import app.model.QuizOption;
import app.model.QuizQuestion2;
import app.prefs.AppFlags;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class QuizTask implements Runnable {

    public final int action;
    public final QuizViewHolder owner;

    /**
     * All three branches store the same holder, so the code only matters in run(); any value other
     * than 0, 1 or 2 lands in run's default branch.
     */
    public QuizTask(QuizViewHolder viewHolder, int action) {
        this.action = action;
        switch (action) {
            case 0:
                this.owner = viewHolder;
                return;
            case 1:
                this.owner = viewHolder;
                return;
            default:
                this.owner = viewHolder;
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                QuizViewHolder holder = this.owner;
                // callOnClick invokes the view's attached click listener without a real touch.
                holder.getQuestionNumber().callOnClick();
                return;
            }
            case 1: {
                QuizViewHolder holder = this.owner;
                holder.getProgressBar().setVisibility(View.GONE);
                return;
            }
            case 2: {
                QuizViewHolder holder = this.owner;
                holder.getScreenshotButton().setVisibility(View.VISIBLE);
                QuizChoiceAdapter optionsAdapter = holder.getQuizSessionState();
                QuizOption selectedChoice = holder.getSelectedOption();
                // Interaction is turned off before the answer is set, so further taps cannot
                // change the choice while it is being revealed.
                optionsAdapter.setInteractive(false);
                optionsAdapter.setAnswerOption(selectedChoice);
                // With no selected option the answer state and analytics still go ahead, but the
                // event callback is skipped.
                if (selectedChoice != null) {
                    GetIdEventCall getIdEventCall = holder.eventCaller;
                    QuizQuestion2 quizQuestion2 = holder.question;
                    getIdEventCall.onAnswerSelected(quizQuestion2, selectedChoice);
                }
                AnalyticsTracker analyticsLogger = AnalyticsTracker.INSTANCE;
                QuizChoiceAdapter optionsAdapter2 = holder.getQuizSessionState();
                QuizQuestion2 quiz = holder.question;
                ChapterDetails chapterDetails = holder.chapter;
                boolean filterUsed = holder.isExpanded;
                // LinkedHashMap keeps the properties in insertion order; "Filter Used" is sent as
                // the string "true" or "false" taken from the holder's isExpanded flag.
                LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
                linkedHashMap.put("Type", "MSVgo Quiz");
                linkedHashMap.put("Topic name", quiz.getTopicName());
                linkedHashMap.put("Topic name", quiz.getTopicName());
                linkedHashMap.put("Chapter name", chapterDetails.getChapterName());
                linkedHashMap.put("Filter Used", filterUsed ? "true" : "false");
                linkedHashMap.put("question_type", quiz.getQuizType());
                analyticsLogger.sendEvent("Quiz Attempted", linkedHashMap);
                // The same event name also goes to DeepLinkRouter with the tracker's context, so
                // one attempt is recorded twice.
                DeepLinkRouter.INSTANCE.logEvent(analyticsLogger.getContext(), "Quiz Attempted");
                RecyclerView.Adapter<?> adapter = holder.getQuizSessionState();
                // notifyDataSetChanged rebinds every option so the adapter can draw the locked
                // state and the answer set above.
                adapter.notifyDataSetChanged();
                // follow-up action 3 runs after the answer has been shown for two seconds
                new Handler(Looper.getMainLooper()).postDelayed(new QuizTask(holder, 3), 2000);
                return;
            }
            default: {
                QuizViewHolder holder = this.owner;
                // The listener fires only when the count is exactly five; setting the flag before
                // calling it makes later runs on any holder skip this until the flag is reset
                // elsewhere.
                if (holder.getAttemptCount() == 5 && !AppFlags.attemptLimitHandled) {
                    AppFlags.attemptLimitHandled = true;
                    ItemClickListener itemClickListener = holder.itemClickListener;
                    ArrayList<String> arrayList = holder.attemptedTopicIds;
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the holder is no
                    // longer bound when this delayed task runs.
                    itemClickListener.onItemClick(arrayList, holder.getAdapterPosition());
                }
                return;
            }
        }
    }
}
