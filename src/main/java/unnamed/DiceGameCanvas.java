package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

import belnora.BelnoRa_MIDlet;

public class DiceGameCanvas extends Canvas implements Runnable {
    static final int STATE_LOGO = 0;
    static final int STATE_MENU = 1;
    static final int STATE_SETUP = 2;
    static final int STATE_HELP = 3;
    static final int STATE_ABOUT = 4;
    static final int STATE_CHOOSE = 5;
    static final int STATE_MATCH = 6;
    static final int STATE_WON = 7;
    static final int STATE_LOST = 8;

    static final int KEY_SOFT_LEFT = -6;
    static final int KEY_SOFT_RIGHT = -7;

    static final int ACTION_NONE = 0;
    static final int ACTION_ANSWER = 1;
    static final int ACTION_OPEN = 2;

    static final int LOGO_TICKS = 20;
    static final int ANSWER_TICKS = 8;
    static final int ROUNDS_TO_LOSE = 3;

    static final String HELP_TEXT = "规则：双方各摇五颗骰子，轮流叫点，如“3个5”，意思是十颗骰子里至少有3个5。\n"
            + "叫点必须比上一次大：个数更多，或个数相同而点数更大，否则重报。\n"
            + "1点可当任何点数，直到本局有人叫了1点，之后1点只算1点。\n"
            + "不信对方就开：数全部十颗骰子，够数则叫点的一方赢，不够则开的一方赢。\n"
            + "先输三局的一方输掉整场。\n"
            + "按键：上下改个数，左右改点数，确定叫点，左软键开，右软键返回。";
    static final String ABOUT_TEXT = "吹牛骰子 1.0\n和三位美女斗骰子，猜中就赢。";

    private BelnoRa_MIDlet midlet;
    private Random random = new Random();
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    Thread thread;

    private Image[] logoImages = loadImages(GameConfig.logoImagePaths);
    private Image startBackgroundImage = GameUtil.loadImage(GameConfig.startBackgroundPath);
    private Image[] menuImages = loadImages(GameConfig.menuImagePaths);
    private Image[] heartImages = loadImages(GameConfig.heartImagePaths);
    private Image[] soundIconImages = loadImages(GameConfig.soundIconPaths);
    private Image mapImage = GameUtil.loadImage(GameConfig.mapImagePath);
    private Image[] girlImages = loadImages(GameConfig.girlImagePaths);
    private Image frameImage = GameUtil.loadImage(GameConfig.frameImagePath);
    private Image netImage = GameUtil.loadImage(GameConfig.netImagePath);
    private Image[] halfHeadImages = loadImages(GameConfig.halfHeadImagePaths);
    private Image[] bigDiceImages = loadImages(GameConfig.bigDiceImagePaths);
    private Image geImage = GameUtil.loadImage(GameConfig.geImagePath);
    private Image[] duiImages = loadImages(GameConfig.duiImagePaths);
    private Image[] cuoImages = loadImages(GameConfig.cuoImagePaths);
    private Image[] congImages = loadImages(GameConfig.congImagePaths);
    private Image[] loseImages = loadImages(GameConfig.loseImagePaths);
    private Image[] halfImages = loadImages(GameConfig.halfImagePaths);

    int state = STATE_LOGO;
    int tickCount;
    int logoIndex;
    int menuIndex;
    boolean soundOn = true;
    int page = 1;
    int girlIndex;

    String dialogText = "";
    boolean dialogColored;
    int typedCount;
    boolean lineShown;
    int pendingAction;
    int waitTicks;

    int[] playerDice = new int[5];
    int[] girlDice = new int[5];
    int bidCount;
    int bidFace;
    boolean zhai;
    boolean playerTurn;
    boolean opened;
    boolean playerWonRound;
    int inputCount;
    int inputFace;
    int playerLostRounds;
    int girlLostRounds;
    Player player;

    public DiceGameCanvas(BelnoRa_MIDlet midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
    }

    private static final Image[] loadImages(String[] paths) {
        Image[] images = new Image[paths.length];
        for (int i = 0; i < paths.length; i++) {
            images[i] = GameUtil.loadImage(paths[i]);
        }

        return images;
    }

    protected void showNotify() {
        if (thread == null) {
            thread = new Thread(this);
            thread.start();
        }
    }

    protected void hideNotify() {
        thread = null;
    }

    public void run() {
        while (thread == Thread.currentThread()) {
            tick();
            repaint();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
        }
    }

    final synchronized void tick() {
        tickCount++;
        typedCount++;
        if (state == STATE_LOGO && tickCount >= LOGO_TICKS) {
            nextLogo();
        } else if (state == STATE_MATCH && lineShown && pendingAction != ACTION_NONE && ++waitTicks > ANSWER_TICKS) {
            int action = pendingAction;
            pendingAction = ACTION_NONE;
            if (action == ACTION_ANSWER) {
                girlAnswer();
            } else {
                openBid(true);
            }
        }
    }

    private final void setState(int newState) {
        state = newState;
        tickCount = 0;
        page = 1;
    }

    private final void nextLogo() {
        tickCount = 0;
        if (logoIndex == GameConfig.logoImagePaths.length - 1) {
            setState(STATE_MENU);
        } else {
            logoIndex++;
        }
    }

    protected synchronized void keyPressed(int keyCode) {
        int action = getGameAction(keyCode);
        if (keyCode == KEY_SOFT_RIGHT && state >= STATE_SETUP && state <= STATE_MATCH) {
            stopMusic();
            setState(STATE_MENU);
            return;
        }

        switch (state) {
        case STATE_LOGO:
            nextLogo();
            break;
        case STATE_MENU:
            if (action == LEFT || action == UP) {
                menuIndex = (menuIndex + GameConfig.menuImagePaths.length - 1) % GameConfig.menuImagePaths.length;
            } else if (action == RIGHT || action == DOWN) {
                menuIndex = (menuIndex + 1) % GameConfig.menuImagePaths.length;
            } else if (action == FIRE) {
                openMenuEntry();
            }
            break;
        case STATE_SETUP:
            if (action == FIRE || action == LEFT || action == RIGHT) {
                soundOn = !soundOn;
            }
            break;
        case STATE_HELP:
        case STATE_ABOUT:
            if (action == UP && page > 1) {
                page--;
            } else if (action == DOWN && pageText(page + 1) != null) {
                page++;
            }
            break;
        case STATE_CHOOSE:
            if (action == LEFT || action == RIGHT) {
                girlIndex = (girlIndex + (action == LEFT ? 2 : 1)) % 3;
                chooseGirl();
            } else if (action == FIRE) {
                startMatch();
            }
            break;
        case STATE_MATCH:
            matchKeyPressed(keyCode, action);
            break;
        default:
            if (action == FIRE) {
                chooseGirl();
            }
        }
    }

    private final void openMenuEntry() {
        if (menuIndex == 0) {
            chooseGirl();
        } else if (menuIndex == GameConfig.menuImagePaths.length - 1) {
            midlet.exitMIDlet();
        } else {
            // setup, help and about follow the menu's order
            setState(STATE_MENU + menuIndex);
        }
    }

    final String pageText(int pageNumber) {
        return GameUtil.getTextBlock(boxWidth(), boxHeight(), state == STATE_HELP ? HELP_TEXT : ABOUT_TEXT, font, pageNumber);
    }

    private static final int boxWidth() {
        return GameConfig.screenWidth - GameConfig.dialogRegions[1][0] - GameConfig.dialogRegions[0][0];
    }

    private static final int boxHeight() {
        return GameConfig.dialogRegions[1][1] - GameConfig.dialogRegions[0][1];
    }

    private final void chooseGirl() {
        setState(STATE_CHOOSE);
        say(GameConfig.dialogTexts[girlIndex][5], null);
    }

    private final void say(String text, int[] values) {
        dialogText = values == null ? text : GameUtil.fillPlaceholders(text, values);
        dialogColored = values != null;
        typedCount = 0;
        lineShown = false;
        waitTicks = 0;
    }

    final void startMatch() {
        setState(STATE_MATCH);
        playerLostRounds = 0;
        girlLostRounds = 0;
        startRound();
        say(GameConfig.dialogTexts[girlIndex][4], null);
        startMusic();
    }

    final void startRound() {
        for (int i = 0; i < 5; i++) {
            playerDice[i] = GameUtil.randomInRange(1, 6, random);
            girlDice[i] = GameUtil.randomInRange(1, 6, random);
        }

        bidCount = 0;
        bidFace = 0;
        zhai = false;
        opened = false;
        playerTurn = true;
        pendingAction = ACTION_NONE;
        inputCount = 1;
        inputFace = 1;
        say("", null);
    }

    private final void matchKeyPressed(int keyCode, int action) {
        if (opened) {
            if (action == FIRE) {
                if (playerLostRounds >= ROUNDS_TO_LOSE || girlLostRounds >= ROUNDS_TO_LOSE) {
                    stopMusic();
                    setState(playerLostRounds >= ROUNDS_TO_LOSE ? STATE_LOST : STATE_WON);
                } else {
                    startRound();
                }
            }
            return;
        }

        if (!playerTurn) {
            return;
        }

        if (keyCode == KEY_SOFT_LEFT) {
            if (bidCount > 0) {
                openBid(false);
            }
        } else if (action == UP) {
            inputCount = inputCount % 10 + 1;
        } else if (action == DOWN) {
            inputCount = (inputCount + 8) % 10 + 1;
        } else if (action == RIGHT) {
            inputFace = inputFace % 6 + 1;
        } else if (action == LEFT) {
            inputFace = (inputFace + 4) % 6 + 1;
        } else if (action == FIRE) {
            if (inputCount > bidCount || (inputCount == bidCount && inputFace > bidFace)) {
                makeBid(inputCount, inputFace);
                say(GameConfig.dialogTexts[3][0], new int[]{inputCount, inputFace});
                playerTurn = false;
                pendingAction = ACTION_ANSWER;
            } else {
                say(GameConfig.dialogTexts[3][2], null);
            }
        }
    }

    private final void makeBid(int count, int face) {
        bidCount = count;
        bidFace = face;
        if (face == 1) {
            zhai = true;
        }
    }

    /**
     * Her dice that show the face, plus what she guesses of the player's five.
     */
    private final int estimate(int face) {
        return GameUtil.countMatches(face, girlDice, zhai) + ((zhai || face == 1) ? 1 : 2);
    }

    final void girlAnswer() {
        int[] best = GameUtil.findMostCommonFace(girlDice);
        int face = best[1];
        int count = face > bidFace ? bidCount : bidCount + 1;
        if (bidCount > estimate(bidFace) || count > estimate(face)) {
            say(GameConfig.dialogTexts[girlIndex][2], null);
            pendingAction = ACTION_OPEN;
            return;
        }

        makeBid(count, face);
        say(GameConfig.dialogTexts[girlIndex][0], new int[]{count, face});
        playerTurn = true;
    }

    final void openBid(boolean byGirl) {
        int[] allDice = new int[10];
        System.arraycopy(playerDice, 0, allDice, 0, 5);
        System.arraycopy(girlDice, 0, allDice, 5, 5);
        int total = GameUtil.countMatches(bidFace, allDice, zhai);
        boolean held = total >= bidCount;

        opened = true;
        playerTurn = false;
        playerWonRound = byGirl == held;
        if (playerWonRound) {
            girlLostRounds++;
        } else {
            playerLostRounds++;
        }

        String[] texts = GameConfig.dialogTexts[byGirl ? girlIndex : 3];
        say(texts[byGirl == held ? 3 : 1], new int[]{total, bidFace});
    }

    private final void startMusic() {
        if (!soundOn) {
            return;
        }

        try {
            player = Manager.createPlayer(getClass().getResourceAsStream(GameConfig.beautyMusicPaths[girlIndex]), "audio/midi");
            player.setLoopCount(-1);
            player.start();
        } catch (Exception e) {
            stopMusic();
        }
    }

    private final void stopMusic() {
        if (player != null) {
            player.close();
            player = null;
        }
    }

    protected void paint(Graphics g) {
        TextRenderer.clearScreen(g);
        g.setFont(font);
        int centerX = GameConfig.screenWidth / 2;
        int centerY = GameConfig.screenHeight / 2;
        int frame = tickCount / 3;

        switch (state) {
        case STATE_LOGO:
            g.drawImage(logoImages[logoIndex], centerX, centerY, Graphics.HCENTER | Graphics.VCENTER);
            break;
        case STATE_MENU:
            g.drawImage(startBackgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            g.drawImage(menuImages[menuIndex], centerX, 170, Graphics.HCENTER | Graphics.VCENTER);
            g.setColor(255, 255, 255);
            TextRenderer.drawWedge(g, 3, centerX - 36, 170, 5);
            TextRenderer.drawWedge(g, 1, centerX + 36, 170, 5);
            g.drawImage(heartImages[tickCount % heartImages.length], centerX + 54, 170, Graphics.HCENTER | Graphics.VCENTER);
            break;
        case STATE_SETUP:
            g.drawImage(soundIconImages[soundOn ? 0 : 1], centerX, centerY, Graphics.HCENTER | Graphics.VCENTER);
            break;
        case STATE_HELP:
        case STATE_ABOUT:
            g.setColor(255, 255, 255);
            TextRenderer.drawWrappedText(g, pageText(page), GameConfig.dialogRegions[0][0], GameConfig.dialogRegions[0][1], boxWidth(), 0, false, 0);
            break;
        case STATE_CHOOSE:
            g.drawImage(mapImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            for (int i = 0; i < 3; i++) {
                g.drawImage(girlImages[i], GameConfig.girlPositions[i][0], GameConfig.girlPositions[i][1], Graphics.HCENTER | Graphics.VCENTER);
            }
            g.drawImage(frameImage, GameConfig.girlPositions[girlIndex][0], GameConfig.girlPositions[girlIndex][1], Graphics.HCENTER | Graphics.VCENTER);
            paintDialog(g);
            break;
        case STATE_MATCH:
            paintMatch(g, frame);
            break;
        case STATE_WON:
            Image half = halfImages[girlIndex];
            GameUtil.drawImageAligned(g, half, GameConfig.halfOffsets[girlIndex], 0, GameConfig.halfWidths[girlIndex], half.getHeight(), centerX, GameConfig.screenHeight, Graphics.HCENTER | Graphics.BOTTOM);
            g.drawImage(congImages[frame % congImages.length], centerX, 10, Graphics.HCENTER | Graphics.TOP);
            break;
        default:
            g.drawImage(loseImages[frame % loseImages.length], centerX, centerY, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    private final void paintDialog(Graphics g) {
        g.setColor(255, 255, 255);
        int x = GameConfig.dialogRegions[0][0];
        int y = GameConfig.dialogRegions[0][1];
        if (dialogColored) {
            lineShown = TextRenderer.drawColoredText(g, dialogText, x, y, boxWidth(), 0, true, typedCount);
        } else {
            lineShown = TextRenderer.drawWrappedText(g, dialogText, x, y, boxWidth(), 0, true, typedCount);
        }
    }

    private final void paintMatch(Graphics g, int frame) {
        g.drawImage(netImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(halfHeadImages[girlIndex], 0, 0, Graphics.TOP | Graphics.LEFT);
        for (int i = 0; i < 5; i++) {
            g.drawImage(bigDiceImages[opened ? girlDice[i] : 0], GameConfig.topDicePositions[i][0], GameConfig.topDicePositions[i][1], Graphics.TOP | Graphics.LEFT);
            g.drawImage(bigDiceImages[playerDice[i]], GameConfig.bottomDicePositions[i][0], GameConfig.bottomDicePositions[i][1], Graphics.TOP | Graphics.LEFT);
        }

        if (opened) {
            Image[] resultImages = playerWonRound ? duiImages : cuoImages;
            g.drawImage(resultImages[frame % resultImages.length], GameConfig.resultPositions[0], GameConfig.resultPositions[1], Graphics.TOP | Graphics.LEFT);
        } else if (playerTurn) {
            GameUtil.drawNumber(g, inputCount, 60, 70, Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(geImage, 88, 70, Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(bigDiceImages[inputFace], 116, 70, Graphics.HCENTER | Graphics.VCENTER);
            g.setColor(255, 255, 255);
            TextRenderer.drawWedge(g, 0, 60, 52, 4);
            TextRenderer.drawWedge(g, 2, 60, 88, 4);
            TextRenderer.drawWedge(g, 3, 100, 70, 4);
            TextRenderer.drawWedge(g, 1, 132, 70, 4);
        }

        paintDialog(g);
    }
}
