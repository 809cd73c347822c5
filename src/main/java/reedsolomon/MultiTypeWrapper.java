package reedsolomon;

import android.content.Context;

import androidx.room.Room;

import com.rentalio.msvgolive.framework.database.AppDatabase;

import java.util.List;

import app.prefs.AppHelper;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.model.UserInfo;
import app.model.KeyValue;

import app.prefs.AppState2;

/**
 * Holds two untyped slots whose meaning depends on which constructor ran, and kind records which
 * one. These are the app kinds: kind 2 (CloudRepository) keeps the app's Room database in
 * secondary, kind 3 (ProfileActivity) a main-thread coroutine scope. (Its library kinds stand in
 * MultiTypeWrapperLibraryKinds.java.)
 */
public class MultiTypeWrapper {
    public final Object primary;
    public Object secondary;
    public int kind;

    /**
     * Kind 3 only sets up a coroutine-style scope and flushes pending user settings. Every other
     * kind builds the AppDatabase and stores it in secondary.
     */
    public MultiTypeWrapper(Context context, int i) {
        kind = i;
        if (i != 3) {
            this.primary = context;
            this.secondary = Room.databaseBuilder(context, AppDatabase.class, "msvgo-db").build();
            return;
        }
        this.primary = context;
        this.secondary = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        flushPendingLogs();
    }

    /** Kind 3: opens the support chat for the signed-in user (its external and restore ids). */
    public void openChat() {
        UserInfo userInfo = AppState2.userInfo;
        chat.LiveChat.INSTANCE.showConversations(userInfo == null ? "" : userInfo.getTagThree(), userInfo == null ? "" : userInfo.getTagFour());
    }

    /**
     * Pushes the current user's settings, if there are any, to AppHelper. Every exception is
     * swallowed, so the kind-3 constructor never fails here.
     */
    public void flushPendingLogs() {
        try {
            UserInfo userInfo = AppState2.userInfo;
            if (userInfo != null) {
                List<KeyValue> userSettings = userInfo.getUserSettings();
                if (userSettings != null) {
                    AppHelper.instance.saveUserAttributes(userSettings);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
