package com.rentalio.msvgolive.presentation.uiComponents;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONObject;

import app.videoplayer.MathJaxBridge;
import app.videoplayer.MathJaxPageClient;
import di.RecyclerCallback;

/**
 * Shows a question or option text in a web view. A small page is loaded once; text set before the
 * page has finished is kept in pendingText and shown by MathJaxPageClient when it finishes. The
 * page tells MathJaxBridge when text is shown (rendered) and when it is tapped (onTextClick).
 */
public class MathJaxView extends WebView {

    public static final int DEFAULT_INDEX = 0;

    private static final String PAGE = "<html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
            + "<style>body{margin:0;background:transparent;white-space:pre-wrap;word-wrap:break-word;}</style>"
            + "<script>function show(t,c,s){var e=document.getElementById('t');e.style.color=c;"
            + "e.style.fontSize=s;e.innerHTML=t;Bridge.rendered();}</script>"
            + "</head><body onclick=\"Bridge.onTextClick()\"><div id=\"t\"></div></body></html>";

    public RecyclerCallback _listener;
    public boolean clickEnabled;
    private boolean pageFinished;
    private String pendingText;
    private String inputText;
    private String textColor = "#000000";
    private boolean isQuizOptions;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public MathJaxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.TRANSPARENT);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new MathJaxBridge(this), "Bridge");
        setWebViewClient(new MathJaxPageClient(this));
        loadDataWithBaseURL(null, PAGE, "text/html", "utf-8", null);
    }

    public String getInputText() {
        return inputText;
    }

    /** Shows text (HTML allowed) once the page has finished; until then it is kept as pendingText. */
    public void setInputText(String text) {
        inputText = text;
        if (!pageFinished) {
            pendingText = text;
            return;
        }
        evaluateJavascript("show(" + JSONObject.quote(text == null ? "" : text) + ","
                + JSONObject.quote(textColor) + ",'" + (isQuizOptions ? "14px" : "16px") + "')", null);
    }

    public void set_isQuizOptions(boolean isQuizOptions) {
        this.isQuizOptions = isQuizOptions;
    }

    public void set_textColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextClickListener(RecyclerCallback listener) {
        _listener = listener;
    }

    public WebView getContentView() {
        return this;
    }

    public boolean getPageFinished() {
        return pageFinished;
    }

    public void setPageFinished(boolean pageFinished) {
        this.pageFinished = pageFinished;
    }

    public String getPendingText() {
        return pendingText;
    }
}
