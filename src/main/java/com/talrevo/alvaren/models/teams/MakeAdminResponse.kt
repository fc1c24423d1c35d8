/*
 * Holds a response as nested data classes with nullable, mutable properties: the top level carries
 * code and status, and Data wraps a message and a Team, whose CommonData and DetailData separate
 * summary fields from goals, amounts and members.
 */
package com.talrevo.alvaren.models.teams

data class MakeAdminResponse(
	var code: Int?,
	var data: Data?,
	var status: String?,
)
{
	data class Data(
		var message: String?,
		var team: Team?,
	)
	{
		data class Team(
			var commonData: CommonData?,
			var detailData: DetailData?,
			var teamId: Long?,
			var teamUserId: Long?,
		)
		{
			/**
			 * Most flags here are typed String, while isCorporateTeam is an Int, and photo is
			 * Any?, so its type is left open.
			 */
			data class CommonData(
				var canDelete: String?,
				var description: String?,
				var isAdmin: String?,
				var isCorporateTeam: Int?,
				var isMember: String?,
				var isOpen: String?,
				var isOwner: String?,
				var isTeamPublic: String?,
				var name: String?,
				var photo: Any?,
				var subtitle1: String?,
				var subtitle2: String?,
				var subtitle3: String?,
			)
			data class DetailData(
				var achieved: Int?,
				var amountDonated: String?,
				var amountRaised: String?,
				var info: Info?,
				var location: Any?,
				var teamMembers: List<TeamMember>?,
				var totalGoals: Int?,
			) {
				data class Info(
					var description: String?,
					var title: String?,
				)
				data class TeamMember(
					var createdAt: String?,
					var firstName: String?,
					var isAdmin: String?,
					var isMemberPublic: String?,
					var isOwner: String?,
					var name: String?,
					var photo: String?,
					var userId: Long?,
				)
			}
		}
	}
}
