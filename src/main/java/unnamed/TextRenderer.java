package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextRenderer {
    /**
     * Draws one character at a time, wrapping at lineWidth and at '\n'; alignment is not read.
     * With shouldTruncate only the first maxCharacters characters are drawn, and the result tells
     * whether the text's last character was reached. Empty text, or text ending in '\n', gives
     * false.
     */
    public static final boolean drawWrappedText(Graphics g, String text, int x, int y, int lineWidth, int alignment, boolean shouldTruncate, int maxCharacters) {
        char[] charArray = text.toCharArray();

        if (shouldTruncate) {
            // 如果需要截断, 则只绘制maxCharacters个字符
            int currentLine;
            int currentLineWidth;
            currentLine = 0;
            currentLineWidth = 0;

            for (int i = 0; i < maxCharacters; i++) {
                if (i >= text.length()) {
                    break;
                }

                // Width is accumulated before drawing and the anchor is TOP|RIGHT, so each
                // character's right edge sits at x plus the width so far, laying text out left to
                // right from x.
                currentLineWidth = currentLineWidth + g.getFont().charWidth(charArray[i]);
                if (charArray[i] == '\n') {
                    // 遇到换行符时，行号递增，当前行宽度重置为0
                    currentLine++;
                    // The newline itself is never drawn.
                    currentLineWidth = 0;
                } else {
                    if (currentLineWidth > lineWidth) {
                        // 当前行宽度超过限定宽度，换行。。。。
                        currentLine++;
                        // The overflowing character moves to the next line and starts it.
                        currentLineWidth = g.getFont().charWidth(charArray[i]);
                    }

                    // 绘制当前字符
                    g.drawChar(charArray[i], x + currentLineWidth, y + (currentLine * g.getFont().getHeight()) + (currentLine * GameConfig.lineSpacing), Graphics.TOP | Graphics.RIGHT);
                    // Only a drawn character can end the loop with true.
                    if (i == text.length() - 1) {
                        // 已绘制到最后一个字符
                        return true;
                    }
                }
            }

            return false;
        } else {
            // 绘制全部文本
            int lineIndex;
            int lineWidthAccumulator;
            lineIndex = 0;
            lineWidthAccumulator = 0;
            
            // Same layout without a limit; this path always returns true.
            for (int i = 0; i < text.length(); i++) {
                lineWidthAccumulator += g.getFont().charWidth(charArray[i]);
                if (charArray[i] == '\n') {
                    // 遇到换行符时，行号递增，当前行宽度重置为0
                    lineIndex++;
                    lineWidthAccumulator = 0;
                    continue;
                }

                if (lineWidthAccumulator > lineWidth) {
                    // 当前行宽度超过限定宽度，换行。。。。
                    lineIndex++;
                    lineWidthAccumulator = g.getFont().charWidth(charArray[i]);
                }

                // 绘制当前字符
                g.drawChar(charArray[i], x + lineWidthAccumulator, y + (lineIndex * g.getFont().getHeight()) + (lineIndex * GameConfig.lineSpacing), Graphics.TOP | Graphics.RIGHT);
            }
        }

        return true;
    }

    /**
     * Same as drawWrappedText, with customSpacing in place of GameConfig.lineSpacing.
     */
    public static final boolean drawWrappedTextSpaced(Graphics g, String text, int x, int y, int lineWidth, int alignment, int customSpacing, boolean shouldTruncate, int maxCharacters) {
        char[] charArray = text.toCharArray();

        if (shouldTruncate) {
            // 如果需要截断, 则只绘制maxCharacters个字符
            int currentLine;
            int currentLineWidth;
            currentLine = 0;
            currentLineWidth = 0;

            for (int i = 0; i < maxCharacters; i++) {
                if (i >= text.length()) {
                    break;
                }

                currentLineWidth = currentLineWidth + g.getFont().charWidth(charArray[i]);
                if (charArray[i] == '\n') {
                    // 遇到换行符时，行号递增，当前行宽度重置为0
                    currentLine++;
                    currentLineWidth = 0;
                } else {
                    if (currentLineWidth > lineWidth) {
                        // 当前行宽度超过限定宽度，换行。。。。
                        currentLine++;
                        currentLineWidth = g.getFont().charWidth(charArray[i]);
                    }

                    // 绘制当前字符
                    g.drawChar(charArray[i], x + currentLineWidth, y + (currentLine * g.getFont().getHeight()) + (currentLine * customSpacing), Graphics.TOP | Graphics.RIGHT);
                    if (i == text.length() - 1) {
                        // 已绘制到最后一个字符
                        return true;
                    }
                }
            }

            return false;
        } else {
            // 绘制全部文本
            int lineIndex;
            int lineWidthAccumulator;
            lineIndex = 0;
            lineWidthAccumulator = 0;
            for (int i = 0; i < text.length(); i++) {
                lineWidthAccumulator += g.getFont().charWidth(charArray[i]);
                if (charArray[i] == '\n') {
                    // 遇到换行符时，行号递增，当前行宽度重置为0
                    lineIndex++;
                    lineWidthAccumulator = 0;
                    continue;
                }

                if (lineWidthAccumulator > lineWidth) {
                    // 当前行宽度超过限定宽度，换行。。。。
                    lineIndex++;
                    lineWidthAccumulator = g.getFont().charWidth(charArray[i]);
                }

                // 绘制当前字符
                g.drawChar(charArray[i], x + lineWidthAccumulator, y + (lineIndex * g.getFont().getHeight()) + (lineIndex * customSpacing), Graphics.TOP | Graphics.RIGHT);
            }
        }

        return true;
    }

    /**
     * Like drawWrappedText, but '\n' gets no special case: it takes width and is drawn. Digits are
     * red and everything else white, and the color of the last character stays set on g.
     */
    public static final boolean drawColoredText(Graphics g, String text, int x, int y, int lineWidth, int alignment, boolean truncate, int maxChars) {
        char[] charArray = text.toCharArray();

        if (truncate) {
            // 如果需要截断, 则只绘制maxChars个字符
            int currentLine;
            int currentLineWidth;
            currentLine = 0;
            currentLineWidth = 0;

            for (int i = 0; i < maxChars; i++) {
                if (i >= text.length()) {
                    break;
                }

                currentLineWidth = currentLineWidth + g.getFont().charWidth(charArray[i]);
                if (currentLineWidth > lineWidth) {
                    // 当前行宽度超过限定宽度，换行。。。。
                    currentLine++;
                    currentLineWidth = g.getFont().charWidth(charArray[i]);
                }

                if ((charArray[i] >= '0') && (charArray[i] <= '9')) {
                    // 数字字符
                    g.setColor(255, 50, 50);
                } else {
                    g.setColor(255, 255, 255);
                }

                // 绘制当前字符
                g.drawChar(charArray[i], x + currentLineWidth, y + (currentLine * g.getFont().getHeight()) + (currentLine * GameConfig.lineSpacing), Graphics.TOP | Graphics.RIGHT);


                if (i == text.length() - 1) {
                    // 已绘制到最后一个字符
                    return true;
                }
            }

            return false;
        } else {
            // 绘制全部文本
            int lineIndex;
            int lineWidthAccumulator;
            lineIndex = 0;
            lineWidthAccumulator = 0;
            for (int i = 0; i < text.length(); i++) {
                lineWidthAccumulator += g.getFont().charWidth(charArray[i]);

                if (lineWidthAccumulator > lineWidth) {
                    // 当前行宽度超过限定宽度，换行。。。。
                    lineIndex++;
                    lineWidthAccumulator = g.getFont().charWidth(charArray[i]);
                }

                if ((charArray[i] >= '0') && (charArray[i] <= '9')) {
                    // 数字字符
                    g.setColor(255, 50, 50);
                } else {
                    // 非数字字符
                    g.setColor(255, 255, 255);
                }

                // 绘制当前字符
                g.drawChar(charArray[i], x + lineWidthAccumulator, y + (lineIndex * g.getFont().getHeight()) + (lineIndex * GameConfig.lineSpacing), Graphics.TOP | Graphics.RIGHT);
            }
        }

        return true;
    }

    /**
     * Leaves the current color black.
     */
    public static final void clearScreen(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    // 按方向逐行绘制一个实心三角形
    public static final void drawWedge(Graphics g,  int direction, int cx, int cy, int length) {

        // Draws length+1 lines, each 2 pixels shorter than the previous: length 3 gives 7, 5, 3,
        // 1. The base is centered on cx,cy, and the apex points up for 0, right for 1, down for 2
        // and left for 3. Other values draw nothing.
        switch (direction) {
        case 2:

            for (int i = length; i >= 0; i--) {
                g.drawLine(cx - i, cy, cx + i, cy);
                cy++;
            }

            return;
        case 3:

            for (int i = length; i >= 0; i--) {
                g.drawLine(cx, cy  - i, cx, cy + i);
                cx--;
            }

            return;
        case 0:

            for (int i = length; i >= 0; i--){
                g.drawLine(cx - i, cy, cx + i, cy);
                cy--;
            }

            return;

        case 1:

            for (int i = length; i >= 0; i--) {
                g.drawLine(cx, cy - i, cx, cy + i);
                cx++;
            }

        // Case 1 falls through to here, which only returns.
        default:
            return;
        }
    }
}
