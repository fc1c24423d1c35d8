/*
 * Builds a comma-separated string of parameter Ids chosen in a game setting. getSelectedGoalIds
 * walks every parameter of every goal and turns each one into a JSONObject through a Gson round
 * trip. It keeps a parameter's Id when its Value counts as positive and its Selected and IsHidden
 * flags allow it. Any exception, including a missing Id or Value, abandons the whole walk and
 * returns null, as does an empty result.
 */
package com.talrevo.alvaren.utils;

import android.text.TextUtils;

import com.talrevo.alvaren.models.CommonData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class GoalParameterUtils {

    private static boolean isPositive(int value) {
        return value > 0;
    }

    public static String getSelectedGoalIds(CommonData.GameSetting gameSetting) {
        try {
            List<Integer> ids = new ArrayList<>();
            Iterator<CommonData.Goal> goals = gameSetting.getGoals().iterator();
            while (goals.hasNext()) {
               Iterator<?> params = goals.next().getParameter().iterator();
               while (params.hasNext()) {
                   // Serialising with Gson and reparsing lets each parameter be read by key
                   // whatever its Java type, with keys taken from the Gson field names.
                   JSONObject jsonParam = new JSONObject(new Gson().toJson(params.next()));
                   Integer isHidden = jsonParam.has("IsHidden") ? jsonParam.getInt("IsHidden"): null;
                   Integer isSelected = jsonParam.has("Selected") ? jsonParam.getInt("Selected"): null;
                   // Value may be a number or a string. A string that is not numeric counts as 1
                   // when non-empty and 0 when empty, so text values pass the positive check.
                   int value;
                   try {
                       value = jsonParam.getInt("Value");
                   } catch (Exception ex) {
                       String val = jsonParam.getString("Value");
                       if (val != null && val.length() > 0) {
                           value = 1;
                       } else {
                           value = 0;
                       }
                   }
                   // A Value of zero or below excludes the parameter whatever its flags.
                   if (isPositive(value)) {
                       // When both flags are present, the parameter must be selected and not
                       // hidden. When only one is present, that flag alone decides. When neither
                       // is present, the Id is kept. Example: Selected=1 with IsHidden=1 is
                       // excluded, while Selected=1 with no IsHidden is kept.
                       if (isSelected != null && isHidden != null) {
                           if (isHidden != 1 && isSelected == 1) {
                               ids.add(jsonParam.getInt("Id"));
                           }
                       } else if (isSelected != null) {
                           if (isSelected == 1) {
                               ids.add(jsonParam.getInt("Id"));
                           }
                       } else if (isHidden != null) {
                           if (isHidden != 1) {
                               ids.add(jsonParam.getInt("Id"));
                           }
                       } else {
                           ids.add(jsonParam.getInt("Id"));
                       }
                   }
               }
            }
            if (ids.size() > 0) {
                // Example: ids [3, 7] become "3,7".
                return TextUtils.join(",", ids);
            }
        } catch (Exception ignore) {

        }
        // Callers receive null, not an empty string, when nothing qualifies or anything failed.
        return null;
    }
}
