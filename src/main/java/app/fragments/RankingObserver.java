/*
 * Observes two LiveData sources of a RankingFragment and switches which cards are shown. Kind 0
 * receives a RankResponse and shows either the header card with the user's rank or the list card
 * with a message. Any other kind receives a list and shows it in rankingRecycler, or shows
 * quickAccess when the list is empty. The binding is read again before every view write, and a
 * null binding throws UninitializedPropertyAccessException named "_view".
 */
package app.fragments;

import android.view.View;
import androidx.lifecycle.Observer;

import com.rentalio.msvgolive.presentation.fragments.RankingFragment;

import app.chapterlist.ContinueLearningAdapter;
import app.databinding.RankingBinding;
import app.model.RankResponse;
import app.model.UserInfo;
import app.prefs.AppState2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// Kind 0 shows the user's rank or the ranking message; any other kind fills the ranking list or shows quick access when it is empty.
public final class RankingObserver implements Observer {
    /**
     * Kind 0 expects RankResponse emissions and every other kind expects a List; a mismatch fails
     * the cast in onChanged.
     */
    public final int kind;
    public final RankingFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        // noMessage is reassigned only in kind 0; visible is never changed, and 0 is the value of
        // View.VISIBLE.
        boolean noMessage = true;
        int visible = 0;
        switch (this.kind) {
            case 0:
                RankingFragment rankingFragment = this.fragment;
                RankResponse rankResponse = (RankResponse) obj;
                int initialFlag = RankingFragment.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(rankingFragment, "this$0");
                // getMessage must not return null, or length() throws NullPointerException.
                if (rankResponse.getMessage().length() != 0) {
                    noMessage = false;
                }
                // Example: message "" keeps noMessage true, so the list card is hidden and the
                // header shows the rank, e.g. rank 12 as "12". A non-empty message hides the
                // header and shows that message in the list card.
                if (noMessage) {
                    RankingBinding rankingBinding = rankingFragment.binding;
                    if (rankingBinding != null) {
                        // The other card is hidden first, so only one of the two cards is visible
                        // after either branch.
                        rankingBinding.rankingList.cardView.setVisibility(View.GONE);
                        RankingBinding rankingBinding2 = rankingFragment.binding;
                        if (rankingBinding2 != null) {
                            rankingBinding2.rankingHeader.cardView.setVisibility(visible);
                            RankingBinding rankingBinding3 = rankingFragment.binding;
                            if (rankingBinding3 != null) {
                                // The rank is turned into text with String.valueOf before display.
                                rankingBinding3.rankingHeader.textSubtitle.setText(String.valueOf(rankResponse.getRank()));
                                RankingBinding rankingBinding4 = rankingFragment.binding;
                                if (rankingBinding4 != null) {
                                    // The footer goes to rankingHeader.textTitle here, but to
                                    // rankingList.firstText in the message branch.
                                    rankingBinding4.rankingHeader.textTitle.setText(rankResponse.getFooter());
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("_view");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("_view");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("_view");
                        throw null;
                    }
                } else {
                    RankingBinding rankingBinding5 = rankingFragment.binding;
                    if (rankingBinding5 != null) {
                        // The message branch mirrors the rank branch with the cards swapped.
                        rankingBinding5.rankingHeader.cardView.setVisibility(View.GONE);
                        RankingBinding rankingBinding6 = rankingFragment.binding;
                        if (rankingBinding6 != null) {
                            rankingBinding6.rankingList.cardView.setVisibility(visible);
                            RankingBinding rankingBinding7 = rankingFragment.binding;
                            if (rankingBinding7 != null) {
                                rankingBinding7.rankingList.secondText.setText(rankResponse.getMessage());
                                RankingBinding rankingBinding8 = rankingFragment.binding;
                                if (rankingBinding8 != null) {
                                    rankingBinding8.rankingList.firstText.setText(rankResponse.getFooter());
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("_view");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("_view");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("_view");
                        throw null;
                    }
                }
                return;
            default:
                RankingFragment rankingFragment2 = this.fragment;
                // The list is used as emitted; a null emission fails the check on the next line
                // with NullPointerException.
                List list = (List) obj;
                int initialFlag2 = RankingFragment.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(rankingFragment2, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // Example: a list of three entries hides quickAccess and shows the recycler, while
                // an empty list does the reverse.
                if (!list.isEmpty()) {
                    RankingBinding rankingBinding9 = rankingFragment2.binding;
                    if (rankingBinding9 != null) {
                        rankingBinding9.quickAccess.setVisibility(View.GONE);
                        RankingBinding rankingBinding10 = rankingFragment2.binding;
                        if (rankingBinding10 != null) {
                            rankingBinding10.rankingRecycler.setVisibility(visible);
                            // A new adapter is built on each emission and replaces the previous
                            // one rather than updating it.
                            ContinueLearningAdapter continueLearningAdapter = new ContinueLearningAdapter(list, true);
                            RankingBinding rankingBinding11 = rankingFragment2.binding;
                            if (rankingBinding11 != null) {
                                rankingBinding11.rankingRecycler.setAdapter(continueLearningAdapter);
                                RankingBinding rankingBinding12 = rankingFragment2.binding;
                                if (rankingBinding12 != null) {
                                    // The recycler was already made visible above; this sets the
                                    // same value again after the adapter is attached.
                                    rankingBinding12.rankingRecycler.setVisibility(visible);
                                    // Marks the shared current user active only after a non-empty
                                    // list, and only when AppState2 holds a user.
                                    UserInfo currentUser = AppState2.userInfo;
                                    if (currentUser != null) {
                                        currentUser.setUserIsActive(1);
                                    }
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("_view");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("_view");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("_view");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
                // On an empty list the user flag is not touched.
                RankingBinding rankingBinding13 = rankingFragment2.binding;
                if (rankingBinding13 != null) {
                    rankingBinding13.rankingRecycler.setVisibility(View.GONE);
                    RankingBinding rankingBinding14 = rankingFragment2.binding;
                    if (rankingBinding14 != null) {
                        rankingBinding14.quickAccess.setVisibility(visible);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("_view");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
                return;
        }
    }

    public RankingObserver(RankingFragment rankingFragment, int kind) {
        this.kind = kind;
        this.fragment = rankingFragment;
    }
}
