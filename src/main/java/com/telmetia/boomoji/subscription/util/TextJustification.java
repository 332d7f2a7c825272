/*
 * Justifies a TextView's text to a given pixel width by inserting spaces. justify gets its lines
 * from lineBreak, which measures words with the view's paint and pads every full line through
 * justifyLine. It then joins the lines with single spaces and sets the result back, leaving the
 * actual wrapping to the view.
 */
package com.telmetia.boomoji.subscription.util;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;

public class TextJustification {

    public static void justify(TextView textView, final float width) {
        String text = textView.getText().toString();
        TextPaint paint = textView.getPaint();
        final ArrayList<String> lines = lineBreak(text, paint, width);
        // lineBreak gives the first line a leading space, because it appends " word" to an empty
        // string, so the first whitespace is dropped.
        String justifiedText = TextUtils.join(" ", lines).replaceFirst("\\s", "");
        textView.setText(justifiedText);
    }

    private static ArrayList<String> lineBreak(final String text, final Paint paint, final float width) {
        String[] words = text.split("\\s");
        ArrayList<String> lineArray = new ArrayList<>();
        String currentLine = "";
        for (String word: words) {
            float textWidth = paint.measureText(currentLine + " " + word);
            if (textWidth <= width) {    // perfect fit
                currentLine += " " + word;
            } else {    // line done
                float currentWidth = paint.measureText(currentLine);
                float spaceWidth = paint.measureText(" ");
                // Spare room in whole spaces, rounded down: a width of 100, a line of 80 and a
                // space of 6 give 3 extra spaces.
                int spaceCount = (int) ((width - currentWidth) / spaceWidth);
                String justifiedLine = justifyLine(currentLine, spaceCount);
                lineArray.add(justifiedLine);
                // The word that overflowed begins the next line without a leading space; a single
                // word wider than width stays alone on its line.
                currentLine = word;
            }
        }
        lineArray.add(currentLine);    // last line has no right justify
        return lineArray;
    }

    private static String justifyLine(final String line, int spaceCount) {
        String[] words = line.trim().split("\\s");
        String extraSpace = " ";    // always 1 space between words
        // Each pass adds one space to every gap: with 4 words (3 gaps) and 5 spare spaces, one
        // pass leaves 2, which go as one more space after the first two words.
        while (words.length > 1 && spaceCount >= words.length - 1) {    // evenly adds space(s) to all word(s)
            extraSpace += " ";
            spaceCount -= words.length - 1;
        }
        // Preserves the leading space that lineBreak gives the first line; every word, the last
        // one included, is followed by the padding.
        String justifiedText = line.startsWith(" ") ? " " : "";
        int index = 0;
        for (String word: words) {
            if (index < spaceCount)    // add space(s) if necessary
                justifiedText += word + " " + extraSpace;
            else
                justifiedText += word + extraSpace;
            index++;
        }
        return justifiedText;
    }
}
