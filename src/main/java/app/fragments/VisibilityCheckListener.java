/*
 * Reacts to switch toggles on the chapter notes screen, with kind choosing the switch. Kind 0 is
 * the public/private filter on the notes list, kind 1 the toggle in the add-note dialog, and any
 * other kind the toggle in the edit-note dialog. Each toggle recolors a pair of labels so that the
 * checked side takes one color and the other side the second. The list filter also reloads notes
 * for the chosen scope, but only when the device has a connection; offline it calls the fragment's
 * parent refresh and recolors nothing. Every binding read throws if that binding is null.
 */
package app.fragments;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Color;
import android.widget.CompoundButton;

import app.databinding.FormBindingBase2;
import app.databinding.FormLayoutBinding;
import app.databinding.RecyclerPanelBinding;
import app.model.ItemList2;
import app.prefs.AppHelper;
import app.prefs.AppState;

public final class VisibilityCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 and 1 select the list filter and the add-note dialog; every other value falls to the
     * edit-note branch.
     */
    public final int kind;
    /**
     * Every branch reads this fragment's bindings, and kind 0 also calls its note-loading methods.
     */
    public final ChapterNotesFragment owner;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.kind;
        if (i == 0) {
            ChapterNotesFragment fragment = this.owner;
            int defaultIndex = ChapterNotesFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            AppHelper appHelper = AppHelper.instance;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // The connectivity test gates the whole branch, so offline toggles neither load notes
            // nor swap colors.
            if (appHelper.isInternetConnected(context)) {
                if (isChecked) {
                    RecyclerPanelBinding viewBinding = fragment._view;
                    if (viewBinding != null) {
                        // Compares the divider's visibility with 0, View.VISIBLE. When it is
                        // shown, notes for the scope are fetched through getNotes; otherwise the
                        // list is rebuilt from the response already held.
                        if (Integer.valueOf(viewBinding.divider.getVisibility()).equals(0)) {
                            fragment.getNotes(AppState.DEFAULT_STATE, "public", false);
                        } else {
                            // Reuses the stored notes response without a network call; null data
                            // skips the rebuild and the list stays as it was.
                            ItemList2 privateItems = fragment.getNotesResponse().getData();
                            if (privateItems != null) {
                                fragment.setupNotesList(privateItems, true, "public");
                            }
                        }
                        RecyclerPanelBinding recyclerPanelBinding = fragment._view;
                        if (recyclerPanelBinding != null) {
                            // Checked state: emptyText takes #797F89 and countText takes #25BEC1;
                            // the unchecked branch swaps them, so the colors show which side is
                            // selected.
                            recyclerPanelBinding.emptyText.setTextColor(Color.parseColor("#797F89"));
                            RecyclerPanelBinding countBinding = fragment._view;
                            if (countBinding != null) {
                                countBinding.countText.setTextColor(Color.parseColor("#25BEC1"));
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
                    // Mirror of the checked branch, with "private" as the scope for both the fetch
                    // and the rebuild.
                    RecyclerPanelBinding viewBinding = fragment._view;
                    if (viewBinding != null) {
                        if (Integer.valueOf(viewBinding.divider.getVisibility()).equals(0)) {
                            fragment.getNotes(AppState.DEFAULT_STATE, "private", false);
                        } else {
                            ItemList2 privateItems = fragment.getNotesResponse().getData();
                            if (privateItems != null) {
                                fragment.setupNotesList(privateItems, true, "private");
                            }
                        }
                        RecyclerPanelBinding recyclerPanelBinding = fragment._view;
                        if (recyclerPanelBinding != null) {
                            // Swapped relative to the checked case: emptyText takes #25BEC1 and
                            // countText takes #797F89.
                            recyclerPanelBinding.emptyText.setTextColor(Color.parseColor("#25BEC1"));
                            RecyclerPanelBinding countBinding = fragment._view;
                            if (countBinding != null) {
                                countBinding.countText.setTextColor(Color.parseColor("#797F89"));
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
            } else {
                // Offline: no notes are loaded and no label is recolored; the fragment's parent
                // refresh runs instead.
                fragment.refreshParentResource();
            }
        } else if (i == 1) {
            ChapterNotesFragment fragment = this.owner;
            int defaultIndex = ChapterNotesFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Add-note dialog: checked gives labelThree #25BEC1 and labelTwo #797F89, and
            // unchecked reverses them. The dialog binding must be set when the switch fires, or
            // the call throws.
            if (isChecked) {
                FormLayoutBinding formLayoutBinding = fragment._dialogViewAddNote;
                if (formLayoutBinding != null) {
                    formLayoutBinding.labelTwo.setTextColor(Color.parseColor("#797F89"));
                    FormLayoutBinding dialogBinding = fragment._dialogViewAddNote;
                    if (dialogBinding != null) {
                        dialogBinding.labelThree.setTextColor(Color.parseColor("#25BEC1"));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("_dialogViewAddNote");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_dialogViewAddNote");
                    throw null;
                }
            } else {
                FormLayoutBinding formLayoutBinding = fragment._dialogViewAddNote;
                if (formLayoutBinding != null) {
                    formLayoutBinding.labelThree.setTextColor(Color.parseColor("#797F89"));
                    FormLayoutBinding dialogBinding = fragment._dialogViewAddNote;
                    if (dialogBinding != null) {
                        dialogBinding.labelTwo.setTextColor(Color.parseColor("#25BEC1"));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("_dialogViewAddNote");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_dialogViewAddNote");
                    throw null;
                }
            }
        } else {
            ChapterNotesFragment fragment = this.owner;
            int defaultIndex = ChapterNotesFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Edit-note dialog: the same swap applies to textOne and textTwo, with textTwo taking
            // #25BEC1 when checked and textOne when unchecked.
            if (isChecked) {
                FormBindingBase2 editBinding = fragment._dialogViewEditNote;
                if (editBinding != null) {
                    editBinding.textOne.setTextColor(Color.parseColor("#797F89"));
                    FormBindingBase2 dialogBinding = fragment._dialogViewEditNote;
                    if (dialogBinding != null) {
                        dialogBinding.textTwo.setTextColor(Color.parseColor("#25BEC1"));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("_dialogViewEditNote");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_dialogViewEditNote");
                    throw null;
                }
            } else {
                FormBindingBase2 editBinding = fragment._dialogViewEditNote;
                if (editBinding != null) {
                    editBinding.textTwo.setTextColor(Color.parseColor("#797F89"));
                    FormBindingBase2 dialogBinding = fragment._dialogViewEditNote;
                    if (dialogBinding != null) {
                        dialogBinding.textOne.setTextColor(Color.parseColor("#25BEC1"));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("_dialogViewEditNote");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_dialogViewEditNote");
                    throw null;
                }
            }
        }
    }

    /**
     * One class serves all three switches; the kind passed here must match the switch the listener
     * is attached to, because only kind picks the branch.
     */
    public VisibilityCheckListener(ChapterNotesFragment chapterNotesFragment, int i) {
        this.kind = i;
        this.owner = chapterNotesFragment;
    }
}
