/*
 * Wraps an HTML fragment in a full HTML document with an inline stylesheet and shows it in an
 * Android WebView. loadHtml builds the page through the private two-argument getStyledHtml, which
 * lets the caller choose the body text color and gives links a grey underline. The public
 * one-argument overload returns the same shell with black text and a different link color, for
 * callers that load the page themselves. The fragment goes between the body tags unchanged.
 */
package com.gardatra.common.utlis;

import android.webkit.WebView;

public class HtmlUtils {
    public static void loadHtml(WebView webView, String html,String textColor) {
        // Both the base URL and the history URL are null, so the page is loaded from the string
        // alone as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, HtmlUtils.getStyledHtml(html,textColor), "text/html", "UTF-8", null);
    }

    /**
     * textColor is pasted verbatim as the CSS color value, so "#333333" yields "color: #333333;"
     * in the body rule. Images are scaled down to fit the width and iframes to 98% of it.
     */
    private static String getStyledHtml(String body,String textColor) {
        String styles="body {" +
                "max-width: 100%;" +
                "margin: 0;" +
                "padding: 16;" +
                " color: "+textColor+";"+
                "} img {" +
                "max-width: 100%;" +
                "height: auto;" +
                "} iframe {" +
                "max-width: 98%; display:block;}" +
                "a,a:link,a:active,a:visited,a:hover{" +
                "color:#aaaaaa;"+
                "text-decoration:underline;"+
                "}";
        StringBuilder styledHtml =
                new StringBuilder().append("<html><head>")
                        .append("<style type=\"text/css\">")
                        .append(styles)
                        .append("</style>")
                        .append("</head><body>")
                        .append(body)
                        .append("</body></html>");
        return styledHtml.toString();
    }
    /**
     * This overload differs from the private one only in its fixed black text and its link color.
     */
    public static String getStyledHtml(String body) {
        String styles="body {" +
                "max-width: 100%;" +
                "margin: 0;" +
                "padding: 16;" +
                " color: black;"+
                "} img {" +
                "max-width: 100%;" +
                "height: auto;" +
                "} iframe {" +
                "max-width: 98%; display:block;}" +
                "a,a:link,a:active,a:visited,a:hover{" +
                "color:#e5225f;"+
                "text-decoration:underline;"+
                "}";
        StringBuilder styledHtml =
                new StringBuilder().append("<html><head>")
                        .append("<style type=\"text/css\">")
                        .append(styles)
                        .append("</style>")
                        .append("</head><body>")
                        .append(body)
                        .append("</body></html>");
        return styledHtml.toString();
    }
}
