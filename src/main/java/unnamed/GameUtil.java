package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameUtil {
    public static Image numberImage;
    /**
     * Entry n holds the x,y of glyph n inside numberImage, and numberSizes holds its width and
     * height. Both accept indices 0 to 10 only.
     */
    public static int[][] numberOffsets;
    public static int[][] numberSizes;

    static {
        numberImage = loadImage("/rc/number.png");

        numberOffsets = new int[][]{{10, 0}, {0, 0}, {32, 0}, {48, 0}, {64, 0}, {81, 0}, {97, 0}, {112, 0}, {129, 0}, {145, 0}, {0, 0}};
        numberSizes = new int[][]{{16, 27}, {10, 27}, {14, 27}, {15, 27}, {16, 27}, {15, 27}, {14, 27}, {14, 27}, {15, 27}, {15, 27}, {26, 27}};
    }

    /**
     * With requireAll false, a face of 1 also counts toward any other target. For target 3 in
     * {1,3,5,1,2} this gives 3, or 1 with requireAll true. Target 1 counts only exact 1s.
     */
    public static final int countMatches(int targetValue, int[] values, boolean requireAll) {
        int matchCount = 0;
        for (int i = 0; i < values.length; i++) {
            if (targetValue == values[i]) {
                // 计数
                matchCount++;
            } else if (!requireAll && 1 == values[i] && targetValue != 1) {
                // 开出1点，且目标值不是1点，则也计数
                matchCount++;
            }
        }

        return matchCount;
    }

    public static final int randomInRange(int minValue, int maxValue, Random random) {
        int value;
        if ((value = random.nextInt()) < 0) {
            value = -value;
        }

        // Both bounds are inclusive: 1 and 6 give value % 6 + 1, so 1..6. maxValue must not be
        // below minValue, or the divisor is zero or negative.
        return (value % ((maxValue - minValue) + 1)) + minValue;
    }

    /**
     * Any failure to load yields null instead of an exception.
     */
    static Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Counts include wild 1s. Scanning from 6 down to 1 with a strict compare keeps the higher
     * face on ties, so {1,2,2,5,5} gives {3,5}, not {3,2}. Empty input gives {0,0}.
     */
    public static final int[] findMostCommonFace(int[] values) {
        int maxCount = 0;
        int maxFace = 0;

        for (int i = 6; i >= 1; i--) {
            int currentCount = countMatches(i, values, false);
            if (maxCount < currentCount) {
                maxFace = i;
                maxCount = currentCount;
            }
        }

        return new int[]{maxCount, maxFace};
    }

    /**
     * Only the first two 'X' are replaced, with '0' plus values[0] and then values[1]; any further
     * X stays. "X个X" with {3,5} gives "3个5". Values outside 0..9 give non-digit characters.
     */
    public static final String fillPlaceholders(String text, int[] values) {
        if (text == null) {
            return null;
        }

        char[] charArray = text.toCharArray();

        int xIndex;
        if ((xIndex = text.indexOf('X')) == -1) {
            return new String(charArray);
        }

        charArray[xIndex] = (char) ('0' + values[0]);

        if ((xIndex = text.indexOf('X', xIndex + 1)) == -1) {
            return new String(charArray);
        }

        charArray[xIndex] = (char) (values[1] + '0');
        return new String(charArray);
    }

    /**
     * Anchor handling: LEFT and TOP keep the point, HCENTER and VCENTER subtract half the glyph
     * size, and any other value subtracts the full size.
     */
    public static final void drawNumber(Graphics g, int number, int x, int y, int anchor) {
        // 计算坐标参数
        if ((anchor & Graphics.LEFT) != 0) {
            // LEFT keeps x
        } else if ((anchor & Graphics.HCENTER) != 0) {
            x = x - (numberSizes[number][0] / 2);
        } else {
            x = x - numberSizes[number][0];
        }

        if ((anchor & Graphics.TOP) != 0) {
            // TOP keeps y
        } else if ((anchor & Graphics.VCENTER) != 0) {
            y = y - (numberSizes[number][1] / 2);
        } else {
            y = y - numberSizes[number][1];
        }

        // 调用裁剪
        g.setClip(x, y, numberSizes[number][0], numberSizes[number][1]);
        // The clip is the glyph cell, so shifting the whole strip by the glyph offset shows only
        // that glyph. Afterwards the clip is reset to the full screen, not to the caller's
        // previous clip.
        g.drawImage(numberImage, x - numberOffsets[number][0], y - numberOffsets[number][1], Graphics.TOP | Graphics.LEFT);

        // 清除裁剪
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    /**
     * Splits text into blocks that fit totalHeight and returns block targetBlock, counting from 1,
     * or null if there are fewer blocks. A block holds n lines while fontHeight*n +
     * (n-1)*lineSpacing <= totalHeight; height 12, spacing 7 and box 50 allow 3 lines (50) but not
     * 4 (69). text must not be null.
     */
    public static final String getTextBlock(int totalWidth, int totalHeight, String text, Font defaultFont, int targetBlock) {
        char[] charArray;
        int lineIndex;
        int currentLineWidth;
        int lastBreakIndex;
        int currentBlock;

        currentLineWidth = 0;
        lineIndex = 1;
        charArray = text.toCharArray();
        lastBreakIndex = 0;
        currentBlock = 1;
        int fontHeight = defaultFont.getHeight();

        for (int i = 0; i < text.length(); i++) {
            currentLineWidth += defaultFont.charWidth(charArray[i]);

            // A newline is measured before the reset, and the next block starts after it, so the
            // newline is dropped.
            if (charArray[i] == '\n') {
                lineIndex++;
                currentLineWidth = 0;
                if ((fontHeight * lineIndex) + ((lineIndex - 1) * GameConfig.lineSpacing) <= totalHeight) {
                    continue;
                }

                if (currentBlock == targetBlock) {
                    // A start of 0 means the first block, which keeps its first character.
                    return text.substring(lastBreakIndex == 0 ? lastBreakIndex : lastBreakIndex + 1, i);
                }

                lastBreakIndex = i;
                currentBlock++;
                lineIndex = 1;
                continue;
            } else {
                if (currentLineWidth <= totalWidth) {
                    continue;
                }

                lineIndex++;
                // The overflowing character opens the new line, so its width starts the count.
                currentLineWidth = defaultFont.charWidth(charArray[i]);
            }
            if ((fontHeight * lineIndex) + ((lineIndex - 1) * GameConfig.lineSpacing) <= totalHeight) {
                continue;
            }

            if (currentBlock == targetBlock) {
                return text.substring(lastBreakIndex == 0 ? lastBreakIndex : lastBreakIndex + 1, i);
            }

            // i - 1 so that the next block, starting at lastBreakIndex + 1, begins with the
            // overflowing character.
            lastBreakIndex = i - 1;
            currentBlock++;
            lineIndex = 1;
        }

        if (currentBlock != targetBlock) {
            return null;
        }

        return text.substring(lastBreakIndex == 0 ? lastBreakIndex : lastBreakIndex + 1);
    }

    /**
     * Same anchoring and clipping as drawNumber, with the source rectangle passed in; xOffset and
     * yOffset locate it in image.
     */
    public static final void drawImageAligned(Graphics g, Image image, int xOffset, int yOffset, int width, int height, int x, int y, int anchor) {
        // 计算锚点
        if ((anchor & Graphics.LEFT) != 0) {
            // LEFT keeps x
        } else if ((anchor & Graphics.HCENTER) != 0) {
            x = x - (width / 2);
        } else {
            x = x - width;
        }

        if ((anchor & Graphics.TOP) != 0) {
            // TOP keeps y
        } else if ((anchor & Graphics.VCENTER) != 0) {
            y = y - (height / 2);
        } else {
            y = y - height;
        }

        // 调用裁剪
        g.setClip(x, y, width, height);
        g.drawImage(image, x - xOffset, y - yOffset, Graphics.TOP | Graphics.LEFT);

        // 清除裁剪
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }
}
