/*
 * Holds a user's friend-recruitment summary, read from the JSON keys named in each annotation.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

/**
 * totalRecruitedFriends has no fixed type, so readers must check what it holds at runtime.
 */
data class RecruitmentInfo(

	@SerializedName("recruitment_cap_reached")
	val recruitmentCapReached: Boolean = false,

	@SerializedName("total_recruited_friends")
	val totalRecruitedFriends: Any = Any(),

	@SerializedName("total_recruitment_reward")
	val totalRecruitmentReward: Int = 0
)
