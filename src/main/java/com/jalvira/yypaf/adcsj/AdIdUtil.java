/*
 * Maps an application id string to the ad slot id and ad placement id used for it, each through
 * its own switch with a default for ids not listed. Both methods start from the same hard-coded
 * id, so as written each returns the entry for that one id. Both tables cover the same seventeen
 * ids, and each id gets the entry with the same trailing number in both.
 */
package com.jalvira.yypaf.adcsj;

public class AdIdUtil {
    public static String getAdSlotId() {
        // The id is a local constant, so the switch always takes the matching case below; serving
        // another id means changing this string and the one in getAdPlacementId together.
        String applicationId = "com.sb.grsbcx";
        // Fallback for an id with no case; it equals the value of the first case.
        String slotId = "SLOT_ID_PLACEHOLDER_1";
        // A string switch matches cases with equals, and a null id here would throw
        // NullPointerException.
        switch (applicationId) {
            case "com.caiyi.youyugjj":
                slotId = "SLOT_ID_PLACEHOLDER_1";
                break;
            case "com.caiyi.fundzfgjj":
                slotId = "SLOT_ID_PLACEHOLDER_2";
                break;
            case "com.gongju.zfgjjcx":
                slotId = "SLOT_ID_PLACEHOLDER_3";
                break;
            case "com.caiyi.fundcx":
                slotId = "SLOT_ID_PLACEHOLDER_4";
                break;
            case "com.caiyi.fundgjj":
                slotId = "SLOT_ID_PLACEHOLDER_5";
                break;
            case "com.caiyi.fundsbgjj":
                slotId = "SLOT_ID_PLACEHOLDER_6";
                break;
            case "com.gjj.zhufang":
                slotId = "SLOT_ID_PLACEHOLDER_7";
                break;
            case "com.caiyi.fundsh":
                slotId = "SLOT_ID_PLACEHOLDER_8";
                break;
            case "com.sjgjjcx.gjjcx":
                slotId = "SLOT_ID_PLACEHOLDER_9";
                break;
            case "com.gjj.sbcx":
                slotId = "SLOT_ID_PLACEHOLDER_10";
                break;
            case "com.zssbt.sbzst":
                slotId = "SLOT_ID_PLACEHOLDER_11";
                break;
            // The case selected by the constant above.
            case "com.sb.grsbcx":
                slotId = "SLOT_ID_PLACEHOLDER_12";
                break;
            case "com.sb.sbwlrz":
                slotId = "SLOT_ID_PLACEHOLDER_13";
                break;
            case "com.sb.sb":
                slotId = "SLOT_ID_PLACEHOLDER_14";
                break;
            case "com.yy.sbcx":
                slotId = "SLOT_ID_PLACEHOLDER_15";
                break;
            case "com.sb.csb":
                slotId = "SLOT_ID_PLACEHOLDER_16";
                break;
            case "com.sb.zssb":
                slotId = "SLOT_ID_PLACEHOLDER_17";
                break;
        }
        return slotId;
    }

    public static String getAdPlacementId() {
        // Same constant as in getAdSlotId; if only one of them is changed, the two methods answer
        // for different ids.
        String applicationId = "com.sb.grsbcx";
        String placementId = "PLACEMENT_ID_PLACEHOLDER_1";
        switch (applicationId) {
            case "com.caiyi.youyugjj":
                placementId = "PLACEMENT_ID_PLACEHOLDER_1";
                break;
            case "com.caiyi.fundzfgjj":
                placementId = "PLACEMENT_ID_PLACEHOLDER_2";
                break;
            case "com.gongju.zfgjjcx":
                placementId = "PLACEMENT_ID_PLACEHOLDER_3";
                break;
            case "com.caiyi.fundcx":
                placementId = "PLACEMENT_ID_PLACEHOLDER_4";
                break;
            case "com.caiyi.fundgjj":
                placementId = "PLACEMENT_ID_PLACEHOLDER_5";
                break;
            case "com.caiyi.fundsbgjj":
                placementId = "PLACEMENT_ID_PLACEHOLDER_6";
                break;
            case "com.gjj.zhufang":
                placementId = "PLACEMENT_ID_PLACEHOLDER_7";
                break;
            case "com.caiyi.fundsh":
                placementId = "PLACEMENT_ID_PLACEHOLDER_8";
                break;
            case "com.sjgjjcx.gjjcx":
                placementId = "PLACEMENT_ID_PLACEHOLDER_9";
                break;
            case "com.gjj.sbcx":
                placementId = "PLACEMENT_ID_PLACEHOLDER_10";
                break;
            // Listed in a different order than in getAdSlotId, but a switch matches by equality,
            // so order has no effect and each id still gets the same number as its slot.
            case "com.yy.sbcx":
                placementId = "PLACEMENT_ID_PLACEHOLDER_15";
                break;
            // The case selected by the constant above.
            case "com.sb.grsbcx":
                placementId = "PLACEMENT_ID_PLACEHOLDER_12";
                break;
            case "com.zssbt.sbzst":
                placementId = "PLACEMENT_ID_PLACEHOLDER_11";
                break;
            case "com.sb.sbwlrz":
                placementId = "PLACEMENT_ID_PLACEHOLDER_13";
                break;
            case "com.sb.sb":
                placementId = "PLACEMENT_ID_PLACEHOLDER_14";
                break;
            case "com.sb.csb":
                placementId = "PLACEMENT_ID_PLACEHOLDER_16";
                break;
            case "com.sb.zssb":
                placementId = "PLACEMENT_ID_PLACEHOLDER_17";
                break;
        }
        return placementId;
    }
}
