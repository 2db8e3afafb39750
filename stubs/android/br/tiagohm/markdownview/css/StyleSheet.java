// Stand-in for br.tiagohm MarkdownView's style sheet type: a style sheet a MarkdownView puts into the page head.
package br.tiagohm.markdownview.css;

public interface StyleSheet {
    /** The markup that brings this style sheet into an HTML head. */
    String toHTML();
}
