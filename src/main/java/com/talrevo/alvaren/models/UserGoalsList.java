/*
 * Holds a parsed goals response: an optional payment card, the list of game details and an int
 * IsFavouriteExist value. getNumberOfSponsors reads the sponsor count only from the first game
 * detail's detail data.
 */
package com.talrevo.alvaren.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserGoalsList implements Serializable {

    @SerializedName("Card")
    @Expose
    private Card card;
    @SerializedName("GameDetails")
    @Expose
    private List<GameDetail> gameDetails = null;
    /**
     * Stored as an int rather than a boolean, so readers must compare it against numbers
     * themselves.
     */
    @SerializedName("IsFavouriteExist")
    @Expose
    private int isFavouriteExist;

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public List<GameDetail> getGameDetails() {
        return gameDetails;
    }

    public void setGameDetails(List<GameDetail> gameDetails) {
        this.gameDetails = gameDetails;
    }

    public int getIsFavouriteExist() {
        return isFavouriteExist;
    }

    public void setIsFavouriteExist(int isFavouriteExist) {
        this.isFavouriteExist = isFavouriteExist;
    }

    /**
     * Returns 0 when the list is null or empty, its first element is null, or that element has no
     * detail data. Later elements are never counted, so a list of three details reports only the
     * first one's count.
     */
    public long getNumberOfSponsors() {

        if (gameDetails != null && gameDetails.size() > 0 && gameDetails.get(0) != null && gameDetails.get(0).getDetailData() != null)

            return gameDetails.get(0).getDetailData().getNumberOfSponsors();

        return 0;
    }

    public class Card implements Serializable{

        @SerializedName("CardId")
        @Expose
        private long cardId;
        @SerializedName("LastFour")
        @Expose
        private String lastFour;

        public long getCardId() {
            return cardId;
        }

        public void setCardId(long cardId) {
            this.cardId = cardId;
        }

        public String getLastFour() {
            return lastFour;
        }

        public void setLastFour(String lastFour) {
            this.lastFour = lastFour;
        }

    }

}
