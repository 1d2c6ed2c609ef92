/*
 * Request body for a paged goods query: page and size, plus goods entries that each pair a goodsId
 * with its SKU ids.
 */
package com.quamemex.fq.bean;

import java.util.List;

public class GetGoodsByLiveReqBean {

    /**
     * page : 1
     * size : 10
     * goods : [{"goodsId":"", "skuIds":[""] }]
     */

    public int page;
    public int size;
    public List<GoodsBean> goods;

    public static class GoodsBean {
        /**
         * goodsId :
         * skuIds : [""]
         */

        public String goodsId;
        public List<String> skuIds;
    }
}
