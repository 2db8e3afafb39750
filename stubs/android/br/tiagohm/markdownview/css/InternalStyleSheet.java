// Stand-in for br.tiagohm MarkdownView's InternalStyleSheet: CSS rules written into the page in a style element.
package br.tiagohm.markdownview.css;

import java.util.LinkedHashMap;
import java.util.Map;

public class InternalStyleSheet implements StyleSheet {
    private final Map<String, StringBuilder> rules = new LinkedHashMap<>();

    /** Adds declarations to the rule of selector (a rule named again gets the new declarations after its old ones). */
    public InternalStyleSheet addRule(String selector, String... declarations) {
        StringBuilder rule = rules.get(selector);
        if (rule == null) {
            rule = new StringBuilder();
            rules.put(selector, rule);
        }
        for (String declaration : declarations) {
            rule.append(declaration.trim());
            if (!declaration.trim().endsWith(";")) {
                rule.append(';');
            }
        }
        return this;
    }

    @Override
    public String toHTML() {
        StringBuilder css = new StringBuilder("<style type=\"text/css\">");
        for (Map.Entry<String, StringBuilder> rule : rules.entrySet()) {
            css.append(rule.getKey()).append('{').append(rule.getValue()).append('}');
        }
        return css.append("</style>").toString();
    }
}
