/*
 * Stand-in for the cloud image recognition's result entry (stark.common.apis, not served by any
 * registry): a name, its score (0..1) and an encyclopedia description.
 */
package stark.common.apis.base;

public class IcrDataRet {
    public String name;
    public double score;
    public BaikeInfo baike_info = new BaikeInfo();

    public static class BaikeInfo {
        public String description;
    }
}
