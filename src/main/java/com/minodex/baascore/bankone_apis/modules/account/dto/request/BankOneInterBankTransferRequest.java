package com.minodex.baascore.bankone_apis.modules.account.dto.request;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class BankOneInterBankTransferRequest {

    /**
     * Description:
     * - Amount to be transferred
     */
    @NotNull
    private String Amount;

    /**
     * Description:
     * - Appzone Operational Account
     */
    private String AppzoneAccount;

    /**
     * Description:
     * - Token, must be included.
     */
    @NotNull
    private String Token;

    /**
     * Description:
     * - Payer's account number.
     */
    @NotNull
    private String PayerAccountNumber;

    /**
     * Description:
     * - Payer's name
     */
    @NotNull
    private String Payer;

    /**
     * Description:
     * - NIP Bank Code of Recipient Bank
     */
    @NotNull
    private String ReceiverBankCode;

    /**
     * Description:
     * - Recipient's account number
     */
    @NotNull
    private String ReceiverAccountNumber;

    /**
     * Description:
     * - Recipient's Name
     */
    @NotNull
    private String ReceiverName;

    /**
     * Description:
     * - Phone Number of the Recipient
     */
    @NotNull
    private String ReceiverPhoneNumber;

    /**
     * Description:
     * - Account type of the Recipient
     */
    @NotNull
    private String ReceiverAccountType;

    /**
     * Description:
     * - KYC value of the Recipient
     */
    @NotNull
    private String ReceiverKYC;

    /**
     * Description:
     * - Bank Verification Number of the Beneficiary
     */
    @NotNull
    private String ReceiverBVN;

    /**
     * Description:
     * - Transaction Reference used to track this transaction (at most 12 characters).
     */
    @NotNull
    @Size(max = 12)
    private String TransactionReference;

    /**
     * Description:
     * Transaction description
     */
    @Size(max = 100)
    private String Narration;

    /**
     * Description:
     * Session ID used to track the NIP transaction.
     */
    @NotNull
    private String NIPSessionID;
}
