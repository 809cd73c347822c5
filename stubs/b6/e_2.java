// Stand-in for the BubbleShowCase library's listener interface, under the obfuscated name the app's code uses
// (app/analytics/CoachMarks.kt implements it). Written from how the app uses it; see b6.d_2 for which tap calls which.
package b6;

public interface e_2 {
    /** The dim area outside the bubble was tapped. */
    void a(d_2 bubbleShowCase);

    /** The bubble's close mark was tapped. */
    void b(d_2 bubbleShowCase);

    /** The bubble's text was tapped. */
    void c(d_2 bubbleShowCase);

    /** The target view under the bubble was tapped. */
    void d(d_2 bubbleShowCase);
}
