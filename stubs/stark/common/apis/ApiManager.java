/*
 * Stand-in for the stark cloud API entry (not served by any registry): cloud image recognition
 * and body segmentation can't be had, so ImgApi and HumanApi compute their answers from the
 * picture itself.
 */
package stark.common.apis;

public class ApiManager {

    private static final ImgApi IMG_API = new ImgApi();
    private static final HumanApi HUMAN_API = new HumanApi();

    public static ImgApi imgApi() {
        return IMG_API;
    }

    public static HumanApi humanApi() {
        return HUMAN_API;
    }
}
