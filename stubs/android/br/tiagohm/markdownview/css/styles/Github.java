// Stand-in for br.tiagohm MarkdownView's Github style: a light, GitHub-like look for rendered markdown.
package br.tiagohm.markdownview.css.styles;

import br.tiagohm.markdownview.css.InternalStyleSheet;

public class Github extends InternalStyleSheet {
    public Github() {
        addRule("body", "font-family: -apple-system, 'Segoe UI', Helvetica, Arial, sans-serif",
                "font-size: 16px", "line-height: 1.5", "color: #24292e", "padding: 16px", "word-wrap: break-word");
        addRule("h1, h2", "padding-bottom: 0.3em", "border-bottom: 1px solid #eaecef");
        addRule("h1, h2, h3, h4, h5, h6", "margin-top: 24px", "margin-bottom: 16px", "font-weight: 600", "line-height: 1.25");
        addRule("a", "color: #0366d6", "text-decoration: none");
        addRule("img", "max-width: 100%");
        addRule("code", "padding: 0.2em 0.4em", "font-size: 85%", "background-color: rgba(27,31,35,0.05)",
                "border-radius: 3px", "font-family: monospace");
        addRule("pre", "padding: 16px", "overflow: auto", "background-color: #f6f8fa", "border-radius: 3px");
        addRule("pre code", "padding: 0", "background-color: transparent");
        addRule("blockquote", "margin: 0", "padding: 0 1em", "color: #6a737d", "border-left: 0.25em solid #dfe2e5");
        addRule("table", "border-collapse: collapse");
        addRule("th, td", "padding: 6px 13px", "border: 1px solid #dfe2e5");
        addRule("hr", "height: 0.25em", "padding: 0", "margin: 24px 0", "background-color: #e1e4e8", "border: 0");
    }
}
