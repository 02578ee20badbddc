/*
 * Declares the data operations on in-progress, work, photo, material and FE detail records: four
 * single-object inserts, list and single-object lookups filtered by user and optionally by school,
 * category and sub-category, and deletes, one update and a status lookup that return an int.
 */
package com.ts.mo.Room;

import com.ts.mo.Model.BalAmountTotAmountRaised;
import com.ts.mo.Model.CategorySubWorks;
import com.ts.mo.Model.DistinctCatDetails;
import com.ts.mo.Model.FECategoryDetails;
import com.ts.mo.Model.FESavedSchoolDetails;
import com.ts.mo.Model.FESchoolAmountDetails;
import com.ts.mo.Model.FESchoolDetails;
import com.ts.mo.Model.FESubCatDetails;
import com.ts.mo.Model.MaterialBean;
import com.ts.mo.Model.WorksCategories;
import com.ts.mo.Model.WorksSubCategories;

import java.util.List;

public interface InProgressDataDao {

    /**
     * Takes the InProgress_Data holder, whose typeFlag is "A" unless the caller sets it.
     */
    void insertInProgress(InProgress_Data inProgress_data);

    void insertWorks(Work_Details work_details);

    /**
     * The parameter is named inProgress_data but is typed Photo_Details.
     */
    void insertPhoto(Photo_Details inProgress_data);

    void insertMaterials(Material_Details materialDetails);


    List<WorksCategories> getWorks(String UserId);

    List<WorksSubCategories> getSubWorks(String UserId, String CategoryId);



    List<BalAmountTotAmountRaised> getBalToalAmount(String UserId);

    FESchoolDetails getFESchoolDetails(String UserId);

    List<FESavedSchoolDetails> getSavedPhotoData(String UserId);

    /**
     * Arguments are positional, so callers must pass user, school, category and sub-category ids
     * in exactly this order.
     */
    List<FESavedSchoolDetails> getFESavedSchoolDetails(String USER_ID, String SchoolId, String CatId, String SubCatId);


    FESchoolAmountDetails getFESchoolAmountDetails(String UserId, String SchoolId);

    List<FECategoryDetails> getFECategoryDetails(String UserId, String SchoolId);

    List<DistinctCatDetails> getDistinctCategoryDetails(String UserId, String SchoolId);

    List<CategorySubWorks> getCategorySubWorks(String UserId, String CategoryId);

    List<FESubCatDetails> getFESubCategoryDetails(String UserId, String SchoolId, String CategoryId, String SubCatId);

    int getSubCatStatus(String UserId, String SchoolId, String CategoryId);

    int deleteMaterials( String UserId);

    int deleteMaterialCat( String UserId);

    List<MaterialBean> getMaterialDetails(String UserId);


    /**
     * The balance is passed as a String, like every filter argument in this interface.
     */
    int updateBalance(String UserID, String SchoolId, String BalAmount);

    int deleteInProgress(String UserID, String SchoolId);

    int deleteFEdetails_3(String UserID);

    int deleteFEdetails_2(String USER_ID, String SCHOOL_ID);

    /**
     * deleteFEdetails_1 and deleteFEdetails1 take the same three String arguments, so the compiler
     * cannot catch a mix-up between them; callers must choose by name.
     */
    int deleteFEdetails_1(String USER_ID, String SCHOOL_ID, String CATEGORY_ID);

    int deleteFEdetails1(String USER_ID, String SCHOOL_ID, String CATEGORY_ID);

    int deleteFEsaveddetails1(String USER_ID, String SCHOOL_ID, String CATEGORY_ID, String STATUS_DATE);

    /**
     * deleteFEsaveddetails2, 3 and 4 share this exact signature as well.
     */
    int deleteFEsaveddetails2(String USER_ID, String SCHOOL_ID, String CATEGORY_ID);

    int deleteFEsaveddetails3(String USER_ID, String SCHOOL_ID, String CATEGORY_ID);

    int deleteFEsaveddetails4(String USER_ID, String SCHOOL_ID, String CATEGORY_ID);


}
