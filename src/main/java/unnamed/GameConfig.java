package unnamed;

public final class GameConfig {
    /**
     * Read by GameUtil to reset the clip and by TextRenderer.clearScreen to fill the screen.
     */
    public static int screenWidth = 176;
    public static int screenHeight = 208;

    public static int[] dialogOffsets;

    static {
        dialogOffsets = new int[]{58, 60, 58};
    }

    public static int gameHeightCopy;

    static {
        // Static initializers run in textual order, so this copy sees 208 only because
        // screenHeight is declared above. Later changes to screenHeight do not reach it.
        gameHeightCopy = screenHeight;
    }

    public static final String[] halfImagePaths = new String[]{"/rc/half1.png", "/rc/half2.png", "/rc/half3.png"};
    public static final int[] halfOffsets = new int[]{0, 0, 0};
    /**
     * Parallel to halfImagePaths and halfOffsets by index.
     */
    public static final int[] halfWidths = new int[]{80, 80, 88};

    public static String[] soundIconPaths = new String[]{"/rc/soundon.png", "/rc/soundoff.png"};

    public static String[] menuImagePaths = new String[]{"/rc/start.png", "/rc/setup.png", "/rc/help.png", "/rc/about.png", "/rc/quit.png"};

    public static String startBackgroundPath = "/rc/startbg.PNG";
    /**
     * Seven frames that step up to heart4 and back down, reusing paths.
     */
    public static String[] heartImagePaths = new String[]{"/rc/heart1.png","/rc/heart2.png","/rc/heart3.png","/rc/heart4.png","/rc/heart3.png","/rc/heart2.png","/rc/heart1.png"};

    /**
     * Extra pixels between lines, added to the font height by GameUtil.getTextBlock and by the
     * TextRenderer methods that take no spacing argument.
     */
    public static int lineSpacing = 7;

    /**
     * Order matches the first three rows of dialogTexts, whose last entries begin with these
     * names.
     */
    public static String[] girlNames = new String[]{"亚妮", "美依", "丽香"};
    public static int[] girlTextX = new int[]{8, 63};
    public static int[] girlTextY = new int[]{9, 115};
    public static String netImagePath = "/rc/net.png";
    public static String frameImagePath = "/rc/kuang.png";
    public static int[] firstGirlPosition = new int[]{34, 141};
    public static int[] secondGirlPosition = new int[]{141, 40};
    public static int[][] girlPositions = new int[][]{{34, 81}, {92, 81}, {152, 81}};
    public static String[] girlImagePaths = new String[]{"/rc/first.png", "/rc/second.png", "/rc/third.png"};
    public static String[] halfHeadImagePaths = new String[]{"/rc/halfhead1.png", "/rc/halfhead2.png", "/rc/halfhead3.png"};
    public static String mapImagePath = "/rc/map.png";
    public static int[] diceOffset = new int[]{40,6};
    public static String geImagePath = "/rc/ge.png";
    public static String fImagePath = "/rc/f.png";

    public static int[][] dialogRegions = new int[][]{{5, 94}, {6, 178}};
    /**
     * Five slots 24 pixels apart on one row; bottomDicePositions repeats the pattern at y 173.
     */
    public static int[][] topDicePositions = new int[][]{{46, 15}, {70, 15}, {94, 15}, {118, 15}, {142, 15}};
    public static int[][] bottomDicePositions = new int[][]{{45, 173}, {69, 173}, {93, 173}, {117, 173}, {141, 173}};
    /**
     * Seven entries, indices 0 to 6.
     */
    public static String[] bigDiceImagePaths = new String[]{"/rc/outBigDice0.png", "/rc/outBigDice1.png", "/rc/outBigDice2.png", "/rc/outBigDice3.png", "/rc/outBigDice4.png", "/rc/outBigDice5.png", "/rc/outBigDice6.png"};
    public static final int[] actorIds = new int[]{3, 5, 7};
    public static final int[][] actorPositions = new int[][]{{75, 118}, {138, 63}};
    public static final String[] actorImagePaths = new String[]{"/rc/a1.png","/rc/a2.png","/rc/a3.png"};
    public static final int[][] bubblePositions = new int[][]{{100, 117},{151, 117}};
    public static final String[] dialogImagePaths = new String[]{"/rc/dialog_c_1.png", "/rc/dialog_c_2.png"};
    /**
     * Rows 0 to 2 follow girlNames order and row 3 is shared. Each row has six entries, and row 3
     * ends with an empty one. Uppercase 'X' marks a slot for GameUtil.fillPlaceholders, which
     * fills only the first two per string.
     */
    public static final String[][] dialogTexts = new String[][]{
            {"大概是X个X吧？你觉得呢？", "X个X,哎呀，你可别把骰子当下酒菜吃呀，嘻嘻。", "瞧你眼神不定，心虚了是吧？让我看你的点数。", "你好厉害呀，呵呵。再下去我可真要醉了", "你好，准备好了吗？好吧，现在开始喽。", "亚妮：20岁，智慧型，判断准确，逻辑严密。"},
            {"X个X，呵呵，我可不说大话哦。", "X个X啦，呵呵，看你满头大汗的。来，大菜鸟先擦擦汗。", "你好象不是个老实人哦，看你一脸坏笑，那就让我看看你的骰子吧。", "唉，你不能让让我嘛，真没风度。哼！", "你好，准备好了吗？好吧，现在开始喽。", "美依：19岁，沉稳型，头脑冷静，攻守平衡。"},
            {"肯定是X个X拉，哼，哼！", "X个X拉，你别喝那么快拉，我们可不是在比谁先喝完哦。哈哈！", "你这么肯定？那我偏要看看你的骰子点数。哼！", "什么？又输了？你是不是出老千呀？！", "你好，准备好了吗？好吧，现在开始喽。", "丽香：21岁，豪放型，思路缜密，设套老练。"},
            {"X个X！！", "呵呵，是X个X呀，你输啦！快喝！", "你报的点数不合规矩哦！重报!!", "好厉害！总共是X个X,你赢了！唉，真的要罚我喝酒吗？", "你好，准备好了吗？好吧，现在开始喽。", ""}};

    public static final String[] duiImagePaths = new String[]{"/rc/dui1.png","/rc/dui2.png"};
    public static final String[] cuoImagePaths = new String[]{"/rc/cuo1.png","/rc/cuo2.png"};
    public static final String[] congImagePaths = new String[]{"/rc/cong1.png","/rc/cong2.png"};
    public static final int[] resultPositions = new int[]{100, 29};
    public static final String[] loseImagePaths = new String[]{"/rc/lose1.png","/rc/lose2.png"};
    public static final String[] beautyMusicPaths = new String[]{"/rc/mid/beauty01.mid", "/rc/mid/beauty02.mid", "/rc/mid/beauty03.mid"};

    public static final int[] musicOffsets = new int[]{0, 58, 118};
    public static final String[] logoImagePaths = new String[]{"/rc/logo01.png", "/rc/logo02.png"};
}
