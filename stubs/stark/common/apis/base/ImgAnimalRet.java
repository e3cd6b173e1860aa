/*
 * Stand-in for the cloud image recognition's animal result entry (stark.common.apis, not served by
 * any registry).
 */
package stark.common.apis.base;

public class ImgAnimalRet extends IcrDataRet {
}
