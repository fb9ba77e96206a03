-- Stand-in for the rows that other parts of the platform make (onboarding, back office), so that
-- baascore can be tried locally. Load it after the program's first start has created the tables:
--   PGPASSWORD=baascore psql -h 127.0.0.1 -U baascore -d baascore -f stubs/sample-data.sql
-- The accounts are also held by stubs/bankone_stub.py. The demo user's transaction PIN is 2580.
BEGIN;

INSERT INTO users (id, login_id, pin, pin_blocked, bank_one_customer_id, created_date, created_by) VALUES
  (1, 'demo-user', '$2a$10$WsTMC6qB/RX76WTpD2l3TOREX.OD7tEkVBL2sRFxM6wdxGSF3xeza', false, '004711', now(), 'sample-data');

INSERT INTO account (id, login_id, user_id, account_number, nuban, bank_one_account_id, customerid, customer_name,
                     account_type, account_status, account_tier, available_balance, branch, pnd_status, date_created, created_date, created_by) VALUES
  (1, 'demo-user', 1, '1100000011', '1100000011', 11, '004711', 'Chidi Okafor', 'SAVINGS', 'ACTIVE', '1', '150000.00', 'Head Office', false, '2026-01-05', now(), 'sample-data'),
  (2, 'demo-user', 1, '1100000022', '1100000022', 22, '004711', 'Chidi Okafor', 'CURRENT', 'ACTIVE', '1', '5000.00', 'Head Office', false, '2026-03-12', now(), 'sample-data');

INSERT INTO country (id, country_name, country_code) VALUES
  (1, 'Nigeria', 'NG'), (2, 'Ghana', 'GH'), (3, 'Kenya', 'KE');

INSERT INTO bills_provider (id, provider_name, provider_code, status, provider_description, provider_country) VALUES
  (1, 'SHAGO', 'UAHJYTCWWZ5N', 'ACTIVE', 'Airtime, data, electricity and cable TV', 'Nigeria');

INSERT INTO biller_category (id, provider_code, category_name, category_description, has_sub_category, requires_validation) VALUES
  (1, 'UAHJYTCWWZ5N', 'Airtime', 'Airtime top-up', true, false),
  (2, 'UAHJYTCWWZ5N', 'Data', 'Data bundles', true, false),
  (3, 'UAHJYTCWWZ5N', 'Electricity', 'Electricity tokens and bills', true, true),
  (4, 'UAHJYTCWWZ5N', 'Tv Subscription', 'Cable TV subscriptions', true, true);

INSERT INTO biller_sub_category (id, sub_category_name, category_id, provider_code, has_package, has_package_lookup, requires_validation) VALUES
  (1, 'MTN', 1, 'UAHJYTCWWZ5N', false, false, false),
  (2, 'GLO', 1, 'UAHJYTCWWZ5N', false, false, false),
  (3, 'AIRTEL', 1, 'UAHJYTCWWZ5N', false, false, false),
  (4, '9MOBILE', 1, 'UAHJYTCWWZ5N', false, false, false),
  (5, 'MTN', 2, 'UAHJYTCWWZ5N', true, true, false),
  (6, 'GLO', 2, 'UAHJYTCWWZ5N', true, true, false),
  (7, 'AIRTEL', 2, 'UAHJYTCWWZ5N', true, true, false),
  (8, '9MOBILE', 2, 'UAHJYTCWWZ5N', true, true, false),
  (9, 'PREPAID', 3, 'UAHJYTCWWZ5N', false, false, true),
  (10, 'POSTPAID', 3, 'UAHJYTCWWZ5N', false, false, true),
  (11, 'DSTV', 4, 'UAHJYTCWWZ5N', false, false, true),
  (12, 'GOTV', 4, 'UAHJYTCWWZ5N', false, false, true),
  (13, 'STARTIMES', 4, 'UAHJYTCWWZ5N', false, false, true);

INSERT INTO disco (id, disco_name, disco_location) VALUES
  (1, 'IKEDC', 'Ikeja'), (2, 'EKEDC', 'Eko'), (3, 'AEDC', 'Abuja'), (4, 'IBEDC', 'Ibadan');

INSERT INTO loan_tenure (id, tenure, description, created_date, created_by) VALUES
  (1, 12, '12 months', now(), 'sample-data');
INSERT INTO loan_purpose (id, purpose, description, created_date, created_by) VALUES
  (1, 'Business expansion', 'Grow an existing business', now(), 'sample-data');
INSERT INTO loan_home_owner (id, ownership_type, description, created_date, created_by) VALUES
  (1, 'Owner', 'Owns the home', now(), 'sample-data');

INSERT INTO loan_requirement (id, loan_product_code, terms_and_condition_accepted_required, has_existing_loan_with_other_institution_required,
                              home_owner_required, no_of_dependent_required, monthly_income_required, business_name_required,
                              business_email_required, business_address_required, business_role_required, bank_statement_required,
                              cac_required, govt_issued_id_required, utility_bill_required, salary_statement_required, guarantor_required,
                              guarantor_id_card_required, guarantor_passport_required, work_id_card_required, confirmation_letter_required,
                              remita_application_required, computation_mode, moratium, interest_rate, principal_payment_frequency,
                              interest_payment_frequency, terms_and_condition, max_loan_tenure, min_amount_for_special_approval, created_date, created_by) VALUES
  (1, '301', true, false, false, false, true, false, false, false, false, true, false, true, false, false, false, false, false, false, false, false,
   0, 0, 5, 2, 2, 'Repay monthly; late payment attracts a fee.', 12, 1000000, now(), 'sample-data');

-- the ids above were given by hand: move each identity past them
DO $$
DECLARE t text;
BEGIN
  FOREACH t IN ARRAY ARRAY['users', 'account', 'country', 'bills_provider', 'biller_category', 'biller_sub_category',
                           'disco', 'loan_tenure', 'loan_purpose', 'loan_home_owner', 'loan_requirement'] LOOP
    EXECUTE format('SELECT setval(pg_get_serial_sequence(%L, ''id''), (SELECT max(id) FROM %I))', t, t);
  END LOOP;
END $$;

COMMIT;
