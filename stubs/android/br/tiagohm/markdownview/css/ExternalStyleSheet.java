// Stand-in for br.tiagohm MarkdownView's ExternalStyleSheet: a style sheet linked from a URL (or an app asset).
package br.tiagohm.markdownview.css;

public class ExternalStyleSheet implements StyleSheet {
    private final String url;
    private final String media;

    public ExternalStyleSheet(String url, String media) {
        this.url = url;
        this.media = media;
    }

    public static ExternalStyleSheet fromAsset(String path, String media) {
        return new ExternalStyleSheet("file:///android_asset/" + path, media);
    }

    @Override
    public String toHTML() {
        StringBuilder link = new StringBuilder("<link rel=\"stylesheet\" type=\"text/css\" href=\"")
                .append(url).append('"');
        if (media != null && !media.isEmpty()) {
            link.append(" media=\"").append(media).append('"');
        }
        return link.append(" />").toString();
    }
}
