#!/usr/bin/env python3
"""Stand-in for the platform's sign-in service, for trying baascore locally; not the real service.

Mints the bearer token baascore expects: a JWT signed HS256 with the shared secret
(auth.jwt.secret), claims loginId, email, username, companyCode and permissions.
Prints the token. Python standard library only.

    python3 stubs/issue_token.py                       # demo-user with every permission
    python3 stubs/issue_token.py --permissions GET_COUNTRIES,VIEW_ALL_LOANS
"""
import argparse, base64, hashlib, hmac, json, time

ALL_PERMISSIONS = (
    "BILLS_PAYMENT_LOOKUP CREATE_HOME_OWNERSHIP CREATE_LOAN_PURPOSE CREATE_LOAN_TENURE "
    "DO_INTER_BANK_FUNDS_TRANSFER DO_INTRA_BANK_FUNDS_TRANSFER DO_NAME_ENQUIRY_INTER_BANK "
    "DO_NAME_ENQUIRY_INTRA_BANK GET_ACTIVE_PROVIDER GET_BILLERS GET_BILLER_CATEGORIES "
    "GET_BILLER_PACKAGES GET_COMMERCIAL_BANKS_DETAILS GET_COUNTRIES GET_ELECTRICITY_DISCOS "
    "GET_SINGLE_TRANSACTION GET_TRANSACTIONS REOPEN_LOAN_APPLICATION SAVE_LOAN_APPLICATION "
    "SAVE_LOAN_REQUIREMENT SUBMIT_LOAN_APPLICATION VIEW_ALL_LOANS VIEW_LOAN_DETAILS "
    "VIEW_LOAN_REPAYMENT_SCHEDULE VIEW_LOAN_REQUIREMENTS VIEW_LOAN_REQUIREMENT_DETAIL "
    "VIEW_USER_ACCOUNTS").split()


def b64url(data):
    return base64.urlsafe_b64encode(data).rstrip(b"=").decode()


def mint(claims, secret):
    header = b64url(json.dumps({"alg": "HS256", "typ": "JWT"}).encode())
    payload = b64url(json.dumps(claims).encode())
    signature = hmac.new(secret.encode(), f"{header}.{payload}".encode(), hashlib.sha256).digest()
    return f"{header}.{payload}.{b64url(signature)}"


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--login-id", default="demo-user")
    parser.add_argument("--email", default="chidi.okafor@example.com")
    parser.add_argument("--username", default="chidi")
    parser.add_argument("--company-code", default="MFB001")
    parser.add_argument("--permissions", default=",".join(ALL_PERMISSIONS),
                        help="comma-separated permission names (default: all)")
    parser.add_argument("--secret", default="local-baascore-secret-change-me-0123456789")
    parser.add_argument("--minutes", type=int, default=60, help="lifetime of the token")
    args = parser.parse_args()
    now = int(time.time())
    print(mint({"loginId": args.login_id, "email": args.email, "username": args.username,
                "companyCode": args.company_code,
                "permissions": [p for p in args.permissions.split(",") if p],
                "iat": now, "exp": now + 60 * args.minutes}, args.secret))


if __name__ == "__main__":
    main()
