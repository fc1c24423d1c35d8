/*
 * Holds a nested record in which every property is a nullable var: a top-level code and status,
 * then a data part with a message and a team. The team splits into a detail view, a title and
 * description, and a list view, each built from further nested classes. Any level may be null, so
 * readers must null-check each step down the chain.
 */
package com.talrevo.alvaren.models.teams

data class RemoveMemberResponse(
    var code: Int?,
    var `data`: Data?,
    var status: String?
) {
    data class Data(
        var message: String?,
        var team: Team?
    ) {
        data class Team(
            var detailData: DetailData?,
            var info: Info?,
            var listData: ListData?,
            var teamId: Long?,
            var teamUserId: Long?
        ) {
            /**
             * Flags such as canDelete, isAdmin and isOpen are typed as String, not Boolean, so
             * callers must compare text values rather than test truth.
             */
            data class DetailData(
                var buttons: List<Button?>?,
                var canDelete: String?,
                var canEdit: String?,
                var donations: Donations?,
                var goals: Goals?,
                var isAdmin: String?,
                var isMember: String?,
                var isOpen: String?,
                var isOwner: String?,
                var isTeamPublic: String?,
                var label1: String?,
                var label2: String?,
                var label3: String?,
                var photo: String?,
                var teamMembers: List<TeamMember?>?
            ) {
                data class Button(
                    var action: String?,
                    var label: String?
                )

                /**
                 * Inside Donations, the name Button resolves to the nested class below, which has
                 * redirectTo instead of action.
                 */
                data class Donations(
                    var button: Button?,
                    var label: String?,
                    var label1: Label1?,
                    var label2: Label2?
                ) {
                    data class Button(
                        var label: String?,
                        var redirectTo: String?
                    )

                    data class Label1(
                        var icon: String?,
                        var subLabel1: String?,
                        var subLabel2: String?,
                        var subLabel3: String?
                    )

                    data class Label2(
                        var icon: String?,
                        var subLabel1: String?,
                        var subLabel2: String?,
                        var subLabel3: String?
                    )
                }

                /**
                 * button is typed Any?, so its shape is unchecked here and callers must cast
                 * before use.
                 */
                data class Goals(
                    var button: Any?,
                    var icon: String?,
                    var label1: String?
                )

                /**
                 * createdAt is kept as an unparsed String, while userId is a Long.
                 */
                data class TeamMember(
                    var createdAt: String?,
                    var isAdmin: String?,
                    var isMemberPublic: String?,
                    var isOwner: String?,
                    var label1: String?,
                    var label2: String?,
                    var photo: String?,
                    var userId: Long?
                )
            }

            data class Info(
                var description: String?,
                var title: String?
            )

            /**
             * label2 is an Int, unlike the other String labels, and label4 is Any?, so it needs a
             * cast.
             */
            data class ListData(
                var button: Button?,
                var isAdmin: String?,
                var isOwner: String?,
                var label1: String?,
                var label2: Int?,
                var label3: String?,
                var label4: Any?,
                var photo: String?
            ) {
                /**
                 * This class has the same fields as DetailData.Button but is a separate type, so
                 * instances of the two are not interchangeable.
                 */
                data class Button(
                    var action: String?,
                    var label: String?
                )
            }
        }
    }
}
