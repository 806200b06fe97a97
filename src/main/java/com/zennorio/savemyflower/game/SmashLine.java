/*
 * Draws a fading trail of the most recent touch points and answers questions about the swipe's
 * strength, direction and hits. pushCoords puts a new point at the front of the point list and
 * trims the list to maxCoords. redraw then moves the line entities created once in initialize, for
 * the segments, their two borders and the three-line heart, plus the head sprite, to follow those
 * points. reset empties the points and hides and parks every entity. Power, direction and
 * collision queries look only at the newest two points or the newest two segments.
 */
package com.zennorio.savemyflower.game;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.CalcUtils;
import com.zennorio.savemyflower.texture.AtlasMainGame;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.math.MathUtils;

public class SmashLine {

    /**
     * Parking coordinate for every line endpoint and for the head until redraw places them, and
     * again after reset.
     */
    private static final float DEFAULT_LINE_COORD = -1000f;
    /**
     * Newest point at index 0; pushCoords keeps at most maxCoords entries.
     */
    private ArrayList<Vector2> coordList;
    private ArrayList<Line> lineList;
    private ArrayList<Line> leftBorderLineList;
    private ArrayList<Line> rightBorderLineList;
    private ArrayList<Line> heartLineList;
    /**
     * Minimum distance between the two newest points for isStrongEnoughToHitObject to return true.
     */
    protected static final float MIN_SMASH_POWER_TO_HIT_OBJECTS = 20f;

    /**
     * Opacity of the head and the starting value for the fade that redraw applies to segments.
     */
    protected float maxAlpha = 0.7f;
    private float lineWidth = 25f;
    private Color lineColor = Color.RED;
    private float heartLineWidth = 3f;
    private Color heartLineColor = Color.YELLOW;
    private float borderLineWidth = 5f;
    private Color borderLineColor = Color.BLACK;
    private long millisWhenLineWasActive = 0;
    /**
     * Seven points give six segments, so each segment and border list holds six lines.
     */
    private int maxCoords = 7;

    private VertexBufferObjectManager vertexBufferObjectManager;
    private IEntity sceneLayer;
    /**
     * Only segments 1 to 3, the newest, get a heart line drawn over them.
     */
    private static final int heartLineListSize = 3;
    private Sprite head;
    private int cameraWidth;

    /**
     * initialize must run before reset, because reset walks the lists and the head that initialize
     * creates.
     */
    public SmashLine(IEntity sceneLayer, int cameraWidth, VertexBufferObjectManager vertexBufferObjectManager) {
        this.vertexBufferObjectManager = vertexBufferObjectManager;
        this.sceneLayer = sceneLayer;
        this.cameraWidth = cameraWidth;
        initialize();
        reset();
    }

    public void initialize() {
        coordList = new ArrayList<Vector2>(maxCoords);
        lineList = new ArrayList<Line>(maxCoords);
        leftBorderLineList = new ArrayList<Line>(maxCoords);
        rightBorderLineList = new ArrayList<Line>(maxCoords);
        heartLineList = new ArrayList<Line>(heartLineListSize);
        // regular lines
        int maxLines = maxCoords - 1;
        for (int i = 0; i < maxLines; i++) {
            // The main lines taper with age: index 0 is 25 wide, index 5 is 20.
            addNewLine(lineList, lineColor, lineWidth - i);
            addNewLine(leftBorderLineList, borderLineColor, borderLineWidth);
            addNewLine(rightBorderLineList, borderLineColor, borderLineWidth);
        }
        // heart of the line
        for (int i = 0; i < heartLineListSize; i++) {
            // Heart widths are 3, 2 and 1 from newest to oldest.
            addNewLine(heartLineList, heartLineColor, heartLineWidth - i);
        }

        // the very HEAD OF THE LINE
        head = new Sprite(DEFAULT_LINE_COORD, DEFAULT_LINE_COORD,
                AppContext.i().getGameTextures().getTextureById(AtlasMainGame.SMASH_LINE_HEAD_ID),
                vertexBufferObjectManager);
        head.setAlpha(maxAlpha);
        // Scales the head so its width is 1.5 times lineWidth (37.5), whatever the texture size.
        head.setScale(1.5f * lineWidth / head.getWidth());
        sceneLayer.attachChild(head);
    }

    private void addNewLine(ArrayList<Line> list, Color color, float width) {
        Line line = new Line(DEFAULT_LINE_COORD, DEFAULT_LINE_COORD, DEFAULT_LINE_COORD, DEFAULT_LINE_COORD, width, vertexBufferObjectManager);
        line.setColor(color);
        list.add(line);
        sceneLayer.attachChild(line);
    }

    /**
     * Inserting at index 0 and dropping the last entry keeps the newest maxCoords points, ordered
     * newest first.
     */
    public void pushCoords(float startx, float starty) {
        coordList.add(0, new Vector2(startx, starty));
        try {
            if (coordList.size() > maxCoords) {
                coordList.remove(coordList.size() - 1);
            }
        } catch (IndexOutOfBoundsException e) {
            Log.e(getClass().getName(), "Index mimo rozsah u SmashLine");
        }
        // isActive needs three points, so the timestamp starts updating from the third push after
        // a reset.
        if (isActive()) {
            millisWhenLineWasActive = System.currentTimeMillis();
        }
    }

    /**
     * Needs at least two points. Segment i joins point i-1 to point i and uses line index i-1.
     */
    public void redraw() {
        int coordCnt = coordList.size();
        if (coordCnt >= 2) {
            ArrayList<Vector2> rightBorderCoordList = prepareBorderCoords(coordCnt, false);
            ArrayList<Vector2> leftBorderCoordList = prepareBorderCoords(coordCnt, true);
            for (int i = 1; i < coordCnt; i++) {
                Line line = lineList.get(i - 1);
                // The fade is linear with age. With 7 points, i=1 gives 0.7-0.1=0.6 and i=6 gives
                // 0.1, so no drawn segment is fully transparent.
                float alpha = maxAlpha - (maxAlpha * ((float) i / (float) coordCnt));
                // draw regular line
                drawLine(coordList, i, alpha, line);
                // draw borders
                drawLine(rightBorderCoordList, i, alpha, rightBorderLineList.get(i - 1));
                drawLine(leftBorderCoordList, i, alpha, leftBorderLineList.get(i - 1));
                // draw heart of the line
                if (i <= heartLineListSize) {
                    drawLine(coordList, i, alpha, heartLineList.get(i - 1));
                }
            }
            Vector2 firstCoord = coordList.get(0);
            // Subtracting the rotation centre puts the centre of the head sprite on the newest
            // point rather than its corner.
            head.setPosition(firstCoord.x - head.getRotationCenterX(), firstCoord.y - head.getRotationCenterY());
            head.setVisible(true);
        }
    }

    /**
     * Moves the line to the pair of points at secondCoordIndex-1 and secondCoordIndex, sets its
     * alpha and shows it.
     */
    private void drawLine(ArrayList<Vector2> list, int secondCoordIndex, float alpha, Line line) {
        // draw regular line
        Vector2 start = list.get(secondCoordIndex - 1);
        Vector2 end = list.get(secondCoordIndex);
        line.setPosition(start.x, start.y, end.x, end.y);
        line.setAlpha(alpha);
        line.setVisible(true);
    }

    /**
     * Offsets each point along the unit normal of its segment, with a negative sign for the left
     * border. The shift shrinks with age. With lineWidth 25 the maximum is 10; with 7 points, i=1
     * gives about 8.57 and i=6 about 1.43. The returned list indexes the same way as coordList.
     */
    private ArrayList<Vector2> prepareBorderCoords(int coordCnt, boolean isLeft) {
        float maxShift = lineWidth / 2.5f;
        if (isLeft) {
            maxShift = -maxShift;
        }
        ArrayList<Vector2> borderCoordList = new ArrayList<Vector2>(maxCoords);
        for (int i = 1; i < coordCnt; i++) {
            Vector2 coord1 = coordList.get(i - 1);
            Vector2 coord2 = coordList.get(i);
            Vector2 normNormal = CalcUtils.calcNormalVector(coord1, coord2);
            Vector2 currentShift = normNormal.scl(maxShift - ((i * maxShift) / coordCnt));
            // add start coord of the border
            Vector2 borderCoord = coord1.cpy();
            borderCoord.add(currentShift);
            borderCoordList.add(borderCoord);
            // add last coord of the border
            if (i == coordCnt - 1) {
                borderCoord = coord2.cpy();
                borderCoord.add(currentShift);
                borderCoordList.add(borderCoord);
            }
        }
        return borderCoordList;
    }

    /**
     * Hides each line and the head and moves them back to the parking coordinate, so nothing from
     * the last trail stays drawn.
     */
    public void reset() {
        coordList.clear();
        for (Line line : lineList) {
            line.setVisible(false);
            line.setPosition(DEFAULT_LINE_COORD, DEFAULT_LINE_COORD, DEFAULT_LINE_COORD, DEFAULT_LINE_COORD);
        }
        for (Line line : leftBorderLineList) {
            line.setVisible(false);
            line.setPosition(DEFAULT_LINE_COORD, DEFAULT_LINE_COORD, DEFAULT_LINE_COORD, DEFAULT_LINE_COORD);
        }
        for (Line line : rightBorderLineList) {
            line.setVisible(false);
            line.setPosition(DEFAULT_LINE_COORD, DEFAULT_LINE_COORD, DEFAULT_LINE_COORD, DEFAULT_LINE_COORD);
        }
        for (Line line : heartLineList) {
            line.setVisible(false);
            line.setPosition(DEFAULT_LINE_COORD, DEFAULT_LINE_COORD, DEFAULT_LINE_COORD, DEFAULT_LINE_COORD);
        }
        head.setVisible(false);
        head.setPosition(DEFAULT_LINE_COORD, DEFAULT_LINE_COORD);

    }

    /**
     * Power is the distance between the two newest points. For example, a jump from (0,0) to
     * (12,16) gives 20, which just qualifies.
     */
    public boolean isStrongEnoughToHitObject() {
        return getPower() >= MIN_SMASH_POWER_TO_HIT_OBJECTS;
    }

    public boolean isActive() {
        return coordList.size() > 2;
    }

    public long getMillisWhenLineWasActive() {
        return millisWhenLineWasActive;
    }

    /**
     * Returns the second newest point object itself, so changing it changes the trail. Returns a
     * new (0,0) when there are fewer than two points.
     */
    public Vector2 getCollisionCoords() {
        Vector2 result;
        if (coordList.size() < 2) {
            result = new Vector2(0, 0);
        } else {
            result = coordList.get(1);
        }
        return result;
    }

    /**
     * Tests the sprite only against the two newest segment lines. It uses their positions from the
     * last redraw, so a push without a redraw gives stale results.
     */
    public boolean collidesWith(Sprite sprite) {
        if (coordList.size() == 1) {
            return false;
        }
        boolean collisionLine1 = false;
        boolean collisionLine2 = false;
        if (coordList.size() > 1) {
            collisionLine1 = lineList.get(0).collidesWith(sprite);
        }
        if (coordList.size() > 2) {
            collisionLine2 = lineList.get(1).collidesWith(sprite);
        }
        return (collisionLine1 || collisionLine2);
    }

    public boolean isBigSmash() {
        // The threshold is a fifth of the maximum power. With an 800-wide camera the maximum is
        // 400, so the power must exceed 80.
        return getNormalizedPower() > 0.2;
    }

    public float getPower() {
        if (coordList.size() < 2) {
            return 0;
        }
        return MathUtils.distance(
                coordList.get(0).x,
                coordList.get(0).y,
                coordList.get(1).x,
                coordList.get(1).y);
    }

    public float getNormalizedPower() {
        // Capped at 1, so a jump longer than half the camera width still gives 1.
        float normalizedPower = getPower() / getMaxPower();
        return Math.min(1f, normalizedPower);
    }

    protected float getMaxPower() {
        return cameraWidth / 2f;
    }

    /**
     * True when the newest x is greater than the previous x. Equal x gives false here and in
     * isSmashingRight.
     */
    public boolean isSmashingLeft() {
        if (coordList.size() < 2) {
            return false;
        } else {
            return coordList.get(0).x > coordList.get(1).x;
        }
    }

    public boolean isSmashingRight() {
        if (coordList.size() < 2) {
            return false;
        } else {
            return coordList.get(0).x < coordList.get(1).x;
        }
    }
}
