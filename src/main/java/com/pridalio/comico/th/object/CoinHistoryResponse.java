/*
 * Coin history response with a total count and an NData holding an integration status and item
 * list. getData returns a new, unstored NData when data is null. NData.getList can still return
 * null, so check it.
 */
package com.pridalio.comico.th.object;

import java.util.ArrayList;

public class CoinHistoryResponse {
    private int totalItemCount;
    private NData data = new NData();

    public int getTotalItemCount() {
        return totalItemCount;
    }

    public NData getData() {
        if(data == null) {
            return new NData();
        }

        return data;
    }

    public class NData {
        private String coinIntegrationStatus;
        private ArrayList<CoinItem> list;

        public ArrayList<CoinItem> getList() {
            return list;
        }

        public String getCoinIntegrationStatus() {
            return coinIntegrationStatus;
        }

        public void setCoinIntegrationStatus(String coinIntegrationStatus) {
            this.coinIntegrationStatus = coinIntegrationStatus;
        }
    }
}
