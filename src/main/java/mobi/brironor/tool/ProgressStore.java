/*
 * Saves and restores level progress in the GAMEPINTU1 preferences and mirrors it into
 * GameConfig.stages. initLevels must run first. On first start it writes default records for each
 * stage; on later starts it rebuilds Stage and Cell objects from the stored records. After a level
 * is passed, recordPassResult updates that stage's score, star total and per-level strings. Each
 * stage's lock and star strings begin with the stage index character, followed by one digit per
 * level.
 */
package mobi.brironor.tool;

import android.content.Context;
import android.content.SharedPreferences;

import mobi.brironor.board.Cell;
import mobi.brironor.board.GameConfig;
import mobi.brironor.board.Stage;

/**
 * 游戏中的数据存储模型
 */
public final class ProgressStore {

    private Context context;
    private SharedPreferences prefs;
    /**
     * One editor is shared by all writes; its puts stay pending until the next commit.
     */
    private SharedPreferences.Editor editor;

    public ProgressStore(Context context) {
        this.context = context;
        this.prefs = this.context.getSharedPreferences("GAMEPINTU1", Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
    }

    public final void recordPassResult(int stage, int level, int starNum) {
        int totalScore = 0;
        int totalStarNum = 0;

        // 本关获得星数
        totalScore = prefs.getInt("pointScore" + stage, 0);
        totalStarNum = prefs.getInt("pointStarNum" + stage, 0);
        editor.putInt("pointScore" + stage, totalScore + 100);
        editor.putInt("pointStarNum" + stage, totalStarNum + starNum);

        // 解锁存放的
        // 从文件中取出此stage的所有关卡
        String stageLock = prefs.getString("pointSmallLock" + stage, "");

        String stageStar = prefs.getString("pointSmallStar" + stage, "");
        // Position 0 is the stage index, so level n's digit sits at position n. This keeps
        // everything through the passed level and sets the next digit to 1: stage 0, lock "01000"
        // and level 1 give "01" + "1" + "00" = "01100". The stored string must have at least level
        // + 1 characters, or substring throws.
        String subLock1 = stageLock.substring(0, level + 1);
        // 替换下一关的解锁位，而不是插入
        String subLock2 = level + 2 <= stageLock.length() ? stageLock.substring(level + 2) : "";
        subLock1 += "1";
        String updatedLock = subLock1 + subLock2;
        editor.putString("pointSmallLock" + stage, updatedLock);

        if (level <= GameConfig.stages[stage].getCells().length) {
            // Replaces this level's star digit, the last level's too, so starNum must be a single
            // digit: "00000" at level 2 with 3 stars becomes "00300".
            String subStar1 = stageStar.substring(0, level);
            String subStar2 = stageStar.substring(level + 1);
            subStar1 += String.valueOf(starNum);
            String updatedStar = subStar1 + subStar2;
            editor.putString("pointSmallStar" + stage, updatedStar);
        }

        //设置成功
        editor.commit();

        // Preferences are committed before memory is updated.
        GameConfig.stages[stage].setScore(totalScore + 100);
        GameConfig.stages[stage].setStarNum(totalStarNum + starNum);
        Cell[] cells = GameConfig.stages[stage].getCells();
        cells[level - 1].setStars(starNum);
        // Also unlocks the next level in memory, unless the passed level is the last of the stage.
        if (level < GameConfig.stages[stage].getCells().length) {
            cells[level].setState(1);
        }
        GameConfig.stages[stage].setCells(cells);
    }

    /**
     * 初始化读出所有关卡的通关情况
     */
    public final void initLevels(int[] levelCounts) {
        //主界面初始化时从SharedPreferences里读出数据
        GameConfig.stages = new Stage[levelCounts.length];
        int stageLength = levelCounts.length;
        // FIRSTSTART stays 0 until the first run writes 1; it decides between writing defaults and
        // reading the stored records.
        GameConfig.firstStart = prefs.getInt("FIRSTSTART", 0);
        if (GameConfig.firstStart == 0) {
            editor.putInt("FIRSTSTART", 1);
            // On first start the open count is raised from its current in-memory value, not read
            // from preferences.
            GameConfig.openGameNum = GameConfig.openGameNum + 1;
            editor.putInt("OPENGAMENUM", GameConfig.openGameNum);
            for (int index = 0; index < stageLength; index++) {
                int levelCount = levelCounts[index];
                Stage stage = new Stage();
                stage.setId(index);
                stage.setScore(0);
                stage.setStarNum(0);
                stage.setStarCount(levelCount * 3);
                GameConfig.stages[index] = stage;

                // 大关卡的各种记录
                editor.putInt("pointBigId" + index, index);
                editor.putInt("pointScore" + index, 0);
                editor.putInt("pointStarNum" + index, 0);
                editor.putInt("pointStarCount" + index, levelCount * 3);

                // For stage 1 with 3 levels this builds the lock string "1100", with only level 1
                // open, and the star string "1000".
                String stageString = String.valueOf(index);
                String stageStar = String.valueOf(index);

                Cell[] cells = new Cell[levelCount];
                for (int idx = 1; idx <= levelCount; idx++) {
                    if (idx == 1) {
                        stageString += "1";
                    } else {
                        stageString += "0";
                    }
                    stageStar += "0";
                    Cell cell = new Cell();
                    cell.setType(index);
                    cell.setNumber(idx);
                    cell.setStars(0);
                    cell.setState(0);
                    if (idx == 1) {
                        cell.setState(1);
                    }
                    cells[idx - 1] = cell;
                }
                GameConfig.stages[index].setCells(cells);

                editor.putString("pointSmallLock" + index, stageString);
                editor.putString("pointSmallStar" + index, stageStar);
                // 设置成功
                editor.commit();
            }
        } else {
            // Each later start reads the stored open count, adds one and commits it.
            GameConfig.openGameNum = prefs.getInt("OPENGAMENUM", 0);
            GameConfig.openGameNum = GameConfig.openGameNum + 1;
            editor.putInt("OPENGAMENUM", GameConfig.openGameNum).commit();
            for (int index = 0; index < stageLength; index++) {
                int levelCount = levelCounts[index];
                Stage stage = new Stage();
                stage.setScore(prefs.getInt("pointScore" + index, 0));
                stage.setStarNum(prefs.getInt("pointStarNum" + index, 0));
                stage.setStarCount(prefs.getInt("pointStarCount" + index, levelCount * 3));
                GameConfig.stages[index] = stage;

                // The stored strings must hold a character for every level; a missing record gives
                // an empty string, and then charAt throws.
                String stageString = prefs.getString("pointSmallLock" + index, "");
                String stageStar = prefs.getString("pointSmallStar" + index, "");
                Cell[] cells = new Cell[levelCount];
                for (int idx = 1; idx <= levelCount; idx++) {
                    Cell cell = new Cell();
                    cell.setType(stageString.charAt(0));
                    cell.setNumber(idx);
                    // Subtracting 48, the code of '0', turns each digit character into its number:
                    // '3' gives 3.
                    cell.setStars(stageStar.charAt(idx) - 48);
                    cell.setState(stageString.charAt(idx) - 48);
                    cells[idx - 1] = cell;
                }
                GameConfig.stages[index].setCells(cells);
            }
        }
    }

}
