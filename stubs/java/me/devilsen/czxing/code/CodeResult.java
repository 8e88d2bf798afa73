// Stand-in for CZXing's CodeResult: the decoded text.
package me.devilsen.czxing.code;

public class CodeResult {
    private final String text;

    CodeResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
