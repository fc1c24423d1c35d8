/*
 * Maps one goal entry: its ids, a CommonData block, a DetailData block and a visited flag. Getters
 * and setters read or replace each field directly.
 */
package com.talrevo.alvaren.models;

import com.talrevo.alvaren.models.goal.DetailData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameDetail implements Serializable
{

	@SerializedName("GoalId")
	@Expose
	private int goalId;

	@SerializedName("PersonGameId")
	@Expose
	private String personGameId;

	@SerializedName("TeamUserId")
	@Expose
	private String teamUserId;

	/**
	 * CommonData and DetailData share their type names. Inside this class the bare name in an
	 * expression means the field, and the constructor writes the parameter types out in full.
	 */
	@SerializedName("CommonData")
	@Expose
	private CommonData CommonData;

	@SerializedName("DetailData")
	@Expose
	private DetailData DetailData;

	/**
	 * An int read from IsGoalPageVisited. It is 0 when the key is missing.
	 */
	@SerializedName("IsGoalPageVisited")
	@Expose
	private int IsGoalPageVisited;

	/**
	 * Sets four of the six fields. goalId stays 0 and teamUserId stays null unless their setters
	 * are called afterwards.
	 */
	public GameDetail(String personGameId, com.talrevo.alvaren.models.CommonData commonData, com.talrevo.alvaren.models.goal.DetailData detailData, int isGoalPageVisited)
	{
		this.personGameId = personGameId;
		CommonData = commonData;
		DetailData = detailData;
		IsGoalPageVisited = isGoalPageVisited;
	}


	/**
	 * Declaring the four-argument constructor removes Java's implicit no-argument one. This
	 * restores it for new GameDetail() and for Gson, which uses a no-argument constructor when one
	 * exists.
	 */
	public GameDetail(){}

	public CommonData getCommonData() {
		return CommonData;
	}

	public DetailData getDetailData() {
		return DetailData;
	}

	public int getGoalId() {
		return goalId;
	}

	public int getIsGoalPageVisited() {
		return IsGoalPageVisited;
	}

	public String getPersonGameId() {
		return personGameId;
	}

	public String getTeamUserId() {
		return teamUserId;
	}

	public void setCommonData(CommonData commonData) {
		CommonData = commonData;
	}

	public void setDetailData(DetailData detailData) {
		DetailData = detailData;
	}

	public void setGoalId(int goalId) {
		this.goalId = goalId;
	}

	public void setIsGoalPageVisited(int isGoalPageVisited) {
		IsGoalPageVisited = isGoalPageVisited;
	}

	public void setPersonGameId(String personGameId) {
		this.personGameId = personGameId;
	}

	public void setTeamUserId(String teamUserId) {
		this.teamUserId = teamUserId;
	}
}
