/*
 * Stand-in for the cloud image recognition's car result entry (stark.common.apis, not served by
 * any registry).
 */
package stark.common.apis.base;

public class ImgCarRet extends IcrDataRet {
}
