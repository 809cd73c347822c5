/*
 * Sets an image view's drawable from a resource id, resolved through the quiz activity's
 * resources.
 */
package app.ui.callbacks;

import android.widget.ImageView;

import com.rentalio.msvgolive.presentation.activities.MSVQuizView;

public final class QuizImageHelper {

    public static void setDrawableFromResource(MSVQuizView msvQuizView, int resId, ImageView imageView) {
        imageView.setImageDrawable(msvQuizView.getResources().getDrawable(resId));
    }
}
