/*
 * A runnable that calls update on the target when index is 0 and hide for any other index, so one
 * class serves two posted tasks.
 */
package app.text2;

public final class ViewRunnable implements Runnable {
    public final int index;
    public final com.rentalio.msvgolive.exoplayer3.ui.PlayerUiController target;

    public ViewRunnable(com.rentalio.msvgolive.exoplayer3.ui.PlayerUiController target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                target.update();
                return;
            default:
                target.hide();
                return;
        }
    }
}
