/*
 * Runs loan disbursement on a cron schedule. Each run checks a property flag; when it is set, the
 * run calls LoanService.disburseLoan(), and otherwise it only logs.
 */
package com.minodex.baascore.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

@Service
public class SchedulerService {
	private static final Logger log = LoggerFactory.getLogger(SchedulerService.class);
	/**
	 * Comes from cron.loanDisbursement.enabled; startup fails if that property is missing.
	 */
	@Value("${cron.loanDisbursement.enabled}")
	boolean isEnabledLoanDisbursement;

	@Autowired
	LoanService loanService;

	/**
	 * The cron expression comes from cron.loanDisbursement.expiry.time, so the timing changes
	 * through configuration, not code.
	 */
	@Scheduled(cron = "${cron.loanDisbursement.expiry.time}")
	public void sendLoanToCoreBankingForDisbursement() {
		// The trigger still fires when the flag is false, and the check turns that run into a
		// logged no-op.
		if (isEnabledLoanDisbursement) {
			log.info("CRON to disburse loan started");
			loanService.disburseLoan();
		} else {
			log.info("CRON to disburse loan is disabled");
		}
	}
}
