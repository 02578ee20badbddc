/*
 * Handles the Save tap in the member bottom sheet. It validates through the activity, copies the
 * sheet inputs into the activity's fields, then replaces the edited row or appends a new member if
 * no member has all five details the same. It then resets the edit state, closes the sheet and
 * rebuilds the list adapter. All state belongs to the activity and is reached through package
 * access, so showBottomSheet must have bound the sheet views first.
 */
package com.ts.mo.View;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ts.mo.Model.MembersData;

class SaveMemberClickListener implements View.OnClickListener {
    /**
     * The activity whose fields and views this listener reads and changes.
     */
    public final AapcCommitteeRegistrationActivity outer;

    public SaveMemberClickListener(AapcCommitteeRegistrationActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        // Set before validate, so validateClassSelection's flag test always passes on this path.
        outer.isItemClicked = "N";
        if (outer.validate()) {
            outer.memberName = outer.memberNameEt.getText().toString().trim();
            outer.memberMobileNumber = outer.memberMobileNumberEt.getText().toString().trim();
            outer.memberChildName = outer.memberChildNameEt.getText().toString().trim();
            MembersData membersData = new MembersData();
            // Edit path: removes the old row at itemPosition and appends the new one at the end,
            // so an edited member moves to the end of the list. No duplicate scan runs here.
            if (outer.isMemberDataEdited.equalsIgnoreCase("Y")) {
                outer.memberList.remove(outer.itemPosition);// removing the edited data
                membersData.setMemberMObileNumber(outer.memberMobileNumber);
                membersData.setMemberName(outer.memberName);
                membersData.setCasteId(outer.memberCasteId);
                membersData.setClassName(outer.memberClassName);
                membersData.setChildName(outer.memberChildName);
                outer.memberList.add(membersData);
            } else {

                // -1 means the sheet came from the add button; any other value means a row was
                // tapped but Edit was not pressed.
                if (outer.deletePosition == -1) {

                    membersData.setMemberMObileNumber(outer.memberMobileNumber);
                    membersData.setMemberName(outer.memberName);
                    membersData.setCasteId(outer.memberCasteId);
                    membersData.setClassName(outer.memberClassName);
                    membersData.setChildName(outer.memberChildName);

                    // The flag is true when no existing member matches all five details, and only
                    // then is the new member appended.
                    boolean duplicate =  outer.memberList.stream().filter(member ->
                            isDuplicateMember(member)
                            ).findAny().orElse(null) == null;

                    if (duplicate) {
                        outer.memberList.add(membersData);
                    } else {
                        outer.AlertUser("Member details are already added");
                    }
                } else {

                    membersData.setMemberMObileNumber(outer.memberMobileNumber);
                    membersData.setMemberName(outer.memberName);
                    membersData.setCasteId(outer.memberCasteId);
                    membersData.setClassName(outer.memberClassName);
                    membersData.setChildName(outer.memberChildName);

                    // The same five-field scan as the add path; any exact match shows the alert
                    // instead of appending.
                    boolean duplicate =  outer.memberList.stream().filter(member ->
                            isDuplicateMemberEdit(member)
                    ).findAny().orElse(null) == null;

                    if (duplicate) {
                        outer.memberList.add(membersData);
                    } else {
                        outer.AlertUser("Member details are already added");
                    }
                }
            }
            // Both flags are reset on every successful save, so the next sheet starts as a plain
            // add unless a row is tapped.
            outer.isMemberDataEdited = "N";
            outer.deletePosition = -1;
            outer.bottomSheetDialog.dismiss();

            // The adapter is rebuilt only when the list is not empty; itemPosition is reset to -1
            // inside this branch.
            if (outer.memberList != null && outer.memberList.size() > 0) {
                outer.memberRvLL.setVisibility(View.VISIBLE);
                outer.itemPosition = -1;
                outer.memberDataRV.setLayoutManager(new LinearLayoutManager(outer.getApplicationContext()));
                outer.adapter = new MemberDataAdapter(outer.memberList, outer.isSubmitted, outer, outer,
                        outer);
                outer.adapter.setDeleteClickListener(outer);
                outer.adapter.setClickListener(outer);
                outer.memberDataRV.setAdapter(outer.adapter);
            }
        }
    }

    // True when the given member has the same details as the ones entered in the bottom sheet
    boolean isDuplicateMember(MembersData membersData) {

        // Uses case-sensitive equals, unlike the equalsIgnoreCase checks elsewhere, and all five
        // values must match.
        return outer.memberName.equals(membersData.getMemberName())
                && outer.memberMobileNumber.equals(membersData.getMemberMObileNumber())
                && outer.memberCasteId.equals(membersData.getCasteId())
                && outer.memberClassName.equals(membersData.getClassName())
                && outer.memberChildName.equals(membersData.getChildName());
    }

    /**
     * Runs the same five-field, case-sensitive comparison as isDuplicateMember, on the row-tap
     * path.
     */
    boolean isDuplicateMemberEdit(MembersData membersData) {

        return outer.memberName.equals(membersData.getMemberName())
                && outer.memberMobileNumber.equals(membersData.getMemberMObileNumber())
                && outer.memberCasteId.equals(membersData.getCasteId())
                && outer.memberClassName.equals(membersData.getClassName())
                && outer.memberChildName.equals(membersData.getChildName());
    }
}
