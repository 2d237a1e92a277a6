/*
 * Data holder with two lists of the same Agreement type, kept apart by which list an entry is
 * filed under. All fields are public and set directly, so each list stays null until assigned, and
 * an Agreement's int codes default to 0.
 */
package com.qualelin.projectdelivery.model;

import java.util.ArrayList;

public class PdAgreementListMode {

    public ArrayList<Agreement> signList;
    public ArrayList<Agreement> toSignList;

    public static class Agreement {
        public int id;
        public String agreementId;
        public String bargainId;
        public int agreementWay; //协议签署的方式 1:一键签署 2:纸质签署 3:电子签署
        public int agreementSign; //签署状态 0:未签约 1:签约中 2：已签约 3:制作失败 4：已归档
        public String fddTransactionId;
        public String createTime;
        public String agreementName;
        public String lockUrl;
        public String downloadUrl;
    }
}
