/*
 * Holds one photo size preset: a name, cyW and cyH, a pixel width and height, and an int res, with
 * value equality over all six fields. @Keep stops code shrinking from removing or renaming the
 * class.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import java.util.Objects;

@Keep
public class IdPhotosBean {
    private int res;
    private int cyH;
    private int cyW;
    private int pixelH;
    private int pixelW;
    private String name;

    public IdPhotosBean() {
    }

    /**
     * Argument order is name, cyW, cyH, pixelW, pixelH, res, which differs from the order the
     * fields are declared in.
     */
    public IdPhotosBean(String name, int cyW, int cyH, int pixelW, int pixelH, int res) {
        this.name = name;
        this.cyW = cyW;
        this.cyH = cyH;
        this.pixelW = pixelW;
        this.pixelH = pixelH;
        this.res = res;
    }

    /**
     * Names are compared with Objects.equals, so two null names count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IdPhotosBean that = (IdPhotosBean) o;
        return cyW == that.cyW && cyH == that.cyH && pixelW == that.pixelW && pixelH == that.pixelH && res == that.res && Objects.equals(name, that.name);
    }

    public int getCyH() {
        return cyH;
    }

    public int getCyW() {
        return cyW;
    }

    public String getName() {
        return name;
    }

    public int getPixelH() {
        return pixelH;
    }

    public int getPixelW() {
        return pixelW;
    }

    public int getRes() {
        return res;
    }

    /**
     * Uses the same six fields as equals; since all of them are settable, a bean's hash changes if
     * it is mutated while it is held in a hash set or used as a map key.
     */
    @Override
    public int hashCode() {
        return Objects.hash(name, cyW, cyH, pixelW, pixelH, res);
    }

    public void setCyH(int cyH) {
        this.cyH = cyH;
    }

    public void setCyW(int cyW) {
        this.cyW = cyW;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPixelH(int pixelH) {
        this.pixelH = pixelH;
    }

    public void setPixelW(int pixelW) {
        this.pixelW = pixelW;
    }

    public void setRes(int res) {
        this.res = res;
    }
}
