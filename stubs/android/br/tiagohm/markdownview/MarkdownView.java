// Stand-in for br.tiagohm MarkdownView: a WebView that renders markdown to HTML with org.commonmark and shows it with the added style sheets.
package br.tiagohm.markdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

import java.util.ArrayList;
import java.util.List;

import br.tiagohm.markdownview.css.StyleSheet;

public class MarkdownView extends WebView {
    private final List<StyleSheet> styleSheets = new ArrayList<>();

    public MarkdownView(Context context) {
        super(context);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkdownView addStyleSheet(StyleSheet styleSheet) {
        if (styleSheet == null) {
            return this;
        }
        // A sheet with the same markup is added once, however often a recycled view is bound.
        for (StyleSheet added : styleSheets) {
            if (added.toHTML().equals(styleSheet.toHTML())) {
                return this;
            }
        }
        styleSheets.add(styleSheet);
        return this;
    }

    public void loadMarkdown(String text) {
        String body = HtmlRenderer.builder().build()
                .render(Parser.builder().build().parse(text == null ? "" : text));
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">");
        for (StyleSheet styleSheet : styleSheets) {
            html.append(styleSheet.toHTML());
        }
        html.append("</head><body>").append(body).append("</body></html>");
        loadDataWithBaseURL("file:///android_asset/", html.toString(), "text/html", "UTF-8", null);
    }
}
