#!/usr/bin/env python3
"""Stand-in for the BankOne core banking API, for trying baascore locally; not the real server.

Serves only the paths baascore's BankOne services call, on 127.0.0.1 (port: first argument, or
BANKONE_STUB_PORT, default 8091): the core API at the root and the third-party API under
/thirdpartyapiservice/apiservice. Every call needs the token (bankone.token) in the authtoken
query parameter; a wrong or missing one gets 401. Customers, accounts, other banks' accounts,
commercial banks and products come from bankone_data.json beside this file; balances, flags,
transfers and loans then live in memory until the process ends. Amounts of transfers and liens
are in kobo, loan amounts in naira. Request JSON keys are read case-insensitively.

    python3 stubs/bankone_stub.py [port]
"""
import calendar
import datetime
import itertools
import json
import os
import re
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

TOKEN = os.environ.get("BANKONE_TOKEN", "local-bankone-token")
THIRD_PARTY = "/thirdpartyapiservice/apiservice"

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "bankone_data.json")) as f:
    DATA = json.load(f)
CUSTOMERS = {c["CustomerID"]: c for c in DATA["Customers"]}
ACCOUNTS = {a["Number"]: dict(a, Frozen=False, PND=False, Lien=0.0) for a in DATA["Accounts"]}
OTHER_BANKS = {(a["BankCode"], a["AccountNumber"]): a for a in DATA["OtherBankAccounts"]}
PRODUCTS = {p["ProductCode"]: p for p in DATA["Products"]}
LOANS = {}          # loan account number -> loan
LOAN_REFS = {}      # transaction tracking ref -> creation answer
REFERENCES = set()  # transfer references already used
COUNTER = itertools.count(1)
LOCK = threading.Lock()


def money(value):
    return "%.2f" % value


def kobo(value):
    try:
        return round(float(str(value).replace(",", "")) / 100, 2)
    except (TypeError, ValueError):
        return None


def holder(account):
    c = CUSTOMERS[account["CustomerID"]]
    return (c["FirstName"] + " " + c["LastName"]), c


def available(account):
    return account["Balance"] - account["Lien"]


def debit_refusal(account, amount):
    """Why this account may not be debited with amount, as (code, message), or None."""
    if amount is None or amount <= 0:
        return "13", "Invalid amount"
    if account["Frozen"]:
        return "57", "Account is frozen"
    if account["PND"]:
        return "57", "Post no debit is active on the account"
    if available(account) < amount:
        return "51", "Insufficient funds"
    return None


def new_reference(prefix):
    return prefix + datetime.datetime.now().strftime("%y%m%d%H%M%S") + "%04d" % next(COUNTER)


# ---- third-party API -----------------------------------------------------------------------

def account_enquiry(body, query):
    account = ACCOUNTS.get(body.get("accountno"))
    if account is None:
        return {"IsSuccessful": False, "ResponseMessage": "Account not found"}
    name, c = holder(account)
    return {"Name": name, "FirstName": c["FirstName"], "LastName": c["LastName"], "NUBAN": account["Number"],
            "Number": account["Number"], "ProductCode": account["ProductCode"], "PhoneNumber": c["PhoneNumber"],
            "BVN": c["BVN"], "AvailableBalance": round(available(account), 2),
            "LedgerBalance": round(account["Balance"], 2), "Status": "Active", "Tier": account["Tier"],
            "MaximumBalance": 0, "IsSuccessful": True, "ResponseMessage": "Successful",
            "PNDStatus": "Active" if account["PND"] else "InActive",
            "LienStatus": "Active" if account["Lien"] > 0 else "InActive",
            "FreezeStatus": "Active" if account["Frozen"] else "InActive"}


def manip(ok, description):
    return {"RequestStatus": ok, "ResponseDescription": description,
            "ResponseStatus": "Successful" if ok else "Failed"}


def with_account(action):
    """Wraps a freeze/lien/PND action: unknown accounts fail, the action gets the account."""
    def handler(body, query):
        account = ACCOUNTS.get(body.get("accountno"))
        if account is None:
            return manip(False, "Account not found")
        return action(account, body)
    return handler


def set_flag(flag, value, description):
    def action(account, body):
        account[flag] = value
        return manip(True, description)
    return action


def flag_status(flag, on, off):
    return lambda account, body: manip(True, on if account[flag] else off)


def place_lien(account, body):
    amount = kobo(body.get("amount"))
    if amount is None or amount <= 0:
        return manip(False, "Invalid amount")
    if amount > available(account):
        return manip(False, "Lien amount exceeds the available balance")
    account["Lien"] = round(account["Lien"] + amount, 2)
    return manip(True, "Lien of %s placed; total lien %s" % (money(amount), money(account["Lien"])))


def remove_lien(account, body):
    if account["Lien"] <= 0:
        return manip(False, "No lien on account")
    amount = kobo(body.get("amount")) if body.get("amount") else account["Lien"]
    if amount is None or amount <= 0:
        return manip(False, "Invalid amount")
    account["Lien"] = max(0.0, round(account["Lien"] - amount, 2))
    return manip(True, "Lien removed; total lien %s" % money(account["Lien"]))


def lien_status(account, body):
    if account["Lien"] > 0:
        return manip(True, "Lien of %s on account" % money(account["Lien"]))
    return manip(True, "No lien on account")


def bvn_details(body, query):
    c = next((c for c in CUSTOMERS.values() if c["BVN"] == body.get("bvn")), None)
    if c is None:
        return {"RequestStatus": False, "ResponseMessage": "BVN not found", "isBvnValid": False, "bvnDetails": None}
    return {"RequestStatus": True, "ResponseMessage": "Successful", "isBvnValid": True,
            "bvnDetails": {"BVN": c["BVN"], "phoneNumber": c["PhoneNumber"], "FirstName": c["FirstName"],
                           "LastName": c["LastName"], "OtherNames": c["OtherNames"], "DOB": c["DOB"]}}


def commercial_banks(body, query):
    return [dict(b, Status=True, StatusDetails="Available") for b in DATA["CommercialBanks"]]


def name_enquiry(body, query):
    bank_code = body.get("bankcode")
    other = OTHER_BANKS.get((bank_code, body.get("accountnumber")))
    if other is None:
        return {"IsSuccessful": False, "ResponseMessage": "Account not found", "InstitutionCode": bank_code}
    return {"IsSuccessful": True, "ResponseMessage": "Successful", "Name": other["Name"], "BVN": other["BVN"],
            "KYC": other["KYC"], "SessionID": new_reference("999" + bank_code), "DefaultGateWay": "NIP",
            "InstitutionCode": bank_code}


def transfer_failure(code, message, **extra):
    return dict({"IsSuccessful": False, "ResponseCode": code, "ResponseMessage": message, "Reference": None}, **extra)


def local_funds_transfer(body, query):
    source, target = ACCOUNTS.get(body.get("fromaccountnumber")), ACCOUNTS.get(body.get("toaccountnumber"))
    reference = body.get("retrievalreference")
    if source is None or target is None:
        return transfer_failure("07", "Invalid account: " + ("source" if source is None else "beneficiary"))
    if source is target:
        return transfer_failure("57", "Source and beneficiary accounts are the same")
    if not reference or reference in REFERENCES:
        return transfer_failure("26", "Missing or duplicate retrieval reference")
    amount = kobo(body.get("amount"))
    refusal = debit_refusal(source, amount)
    if refusal:
        return transfer_failure(*refusal)
    REFERENCES.add(reference)
    source["Balance"] = round(source["Balance"] - amount, 2)
    target["Balance"] = round(target["Balance"] + amount, 2)
    return {"IsSuccessful": True, "ResponseCode": "00", "ResponseMessage": "Approved by Financial Institution",
            "Reference": new_reference("FT")}


def interbank_transfer(body, query):
    payer = ACCOUNTS.get(body.get("payeraccountnumber"))
    receiver = OTHER_BANKS.get((body.get("receiverbankcode"), body.get("receiveraccountnumber")))
    reference = body.get("transactionreference")
    if payer is None:
        return transfer_failure("07", "Invalid payer account", Status="Failed")
    if receiver is None:
        return transfer_failure("07", "Invalid beneficiary account", Status="Failed")
    if not reference or reference in REFERENCES:
        return transfer_failure("26", "Missing or duplicate transaction reference", Status="Failed")
    amount = kobo(body.get("amount"))
    refusal = debit_refusal(payer, amount)
    if refusal:
        return transfer_failure(*refusal, Status="Failed")
    REFERENCES.add(reference)
    payer["Balance"] = round(payer["Balance"] - amount, 2)
    return {"IsSuccessful": True, "ResponseCode": "00", "Status": "Successful",
            "StatusDescription": "Paid %s to %s" % (money(amount), receiver["Name"]),
            "ResponseMessage": "Approved by Financial Institution", "Reference": new_reference("NIP"),
            "UniqueIdentifier": body.get("nipsessionid") or new_reference("999")}


# ---- core API ------------------------------------------------------------------------------

def account_balance(body, query):
    account = ACCOUNTS.get(query.get("accountnumber"))
    if account is None:
        return 404, {"Message": "Account not found"}
    return {"AccountNumber": account["Number"], "AvailableBalance": money(available(account)),
            "LedgerBalance": money(account["Balance"]), "WithdrawableBalance": money(available(account)),
            "KycLevel": account["Tier"]}


def products(body, query):
    if query.get("mfbcode", DATA["MfbCode"]) != DATA["MfbCode"]:
        return []
    return DATA["Products"]


def number(value, default):
    try:
        return float(value) if value not in (None, "") else default
    except (TypeError, ValueError):
        return None


def create_loan(body, query):
    ref = body.get("transactiontrackingref")
    if ref and ref in LOAN_REFS:  # the same tracking ref gets the same answer
        return LOAN_REFS[ref]
    customer, product = CUSTOMERS.get(body.get("customerid")), PRODUCTS.get(body.get("loanproductcode"))
    amount = number(body.get("amount"), None)
    tenure = number(body.get("tenure"), None) or (product or {}).get("Tenure")
    rate = number(body.get("interestrate"), None) or (product or {}).get("InterestRate")
    linked = ACCOUNTS.get(body.get("linkedaccountnumber"))
    problem = ("Missing transaction tracking ref" if not ref
               else "Customer not found" if customer is None
               else "Invalid loan product" if product is None or product["ProductDiscriminator"] != "Loan"
               else "Invalid amount" if not amount or amount <= 0
               else "Invalid tenure" if not tenure or tenure <= 0
               else "Linked account is not the customer's" if linked is None or linked["CustomerID"] != customer["CustomerID"]
               else None)
    if problem:
        return {"IsSuccessful": False, "TransactionTrackingRef": ref, "Message": {"CreationMessage": problem}}
    loan_id = len(LOANS) + 1
    account_number = "12%08d" % loan_id
    start = body.get("interestaccrualcommencementdate") or datetime.date.today().isoformat()
    LOANS[account_number] = {"Amount": amount, "Tenure": int(tenure), "Rate": rate,
                             "Moratorium": int(number(body.get("moratorium"), 0) or 0),
                             "Start": datetime.date.fromisoformat(start[:10])}
    answer = {"IsSuccessful": True, "CustomerIDInString": customer["CustomerID"], "TransactionTrackingRef": ref,
              "Page": None,
              "Message": {"AccountNumber": account_number, "BankoneAccountNumber": account_number,
                          "CustomerID": customer["CustomerID"], "Id": loan_id, "CreationMessage": None,
                          "FullName": customer["FirstName"] + " " + customer["LastName"]}}
    LOAN_REFS[ref] = answer
    return answer


def add_months(day, months):
    month = day.month - 1 + months
    year, month = day.year + month // 12, month % 12 + 1
    return datetime.date(year, month, min(day.day, calendar.monthrange(year, month)[1]))


def repayment_schedule(body, query):
    """Equal monthly principal; interest at Rate % a year on the balance still outstanding."""
    account_number = query.get("loanaccountnumber")
    loan = LOANS.get(account_number)
    if loan is None:
        return []
    n, outstanding = loan["Tenure"], round(loan["Amount"], 2)
    instalment = round(loan["Amount"] / n, 2)
    schedule = []
    for i in range(1, n + 1):
        principal = outstanding if i == n else instalment
        interest = round(outstanding * loan["Rate"] / 100 / 12, 2)
        outstanding = round(outstanding - principal, 2)
        schedule.append({"Id": i, "AccountNumber": account_number,
                         "PaymentDueDate": add_months(loan["Start"], loan["Moratorium"] + i).isoformat(),
                         "Principal": money(principal), "Interest": money(interest), "Fee": "0.00",
                         "IsPrincipalApplied": False, "IsInterestApplied": False, "IsFeeApplied": False,
                         "Total": money(principal + interest)})
    return schedule


ROUTES = [
    ("POST", THIRD_PARTY + "/account/accountenquiry", account_enquiry),
    ("POST", THIRD_PARTY + "/account/freezeaccount", with_account(set_flag("Frozen", True, "Account frozen"))),
    ("POST", THIRD_PARTY + "/account/unfreezeaccount", with_account(set_flag("Frozen", False, "Account unfrozen"))),
    ("POST", THIRD_PARTY + "/account/checkfreezestatus",
     with_account(flag_status("Frozen", "Account is frozen", "Account is not frozen"))),
    ("POST", THIRD_PARTY + "/account/placelien", with_account(place_lien)),
    ("POST", THIRD_PARTY + "/account/unplacelien", with_account(remove_lien)),
    ("POST", THIRD_PARTY + "/account/checklienstatus", with_account(lien_status)),
    ("POST", THIRD_PARTY + "/account/activatepnd", with_account(set_flag("PND", True, "Post no debit activated"))),
    ("POST", THIRD_PARTY + "/account/deactivatepnd", with_account(set_flag("PND", False, "Post no debit deactivated"))),
    ("POST", THIRD_PARTY + "/account/checkpostnodebitstatus",
     with_account(flag_status("PND", "Post no debit is active", "Post no debit is not active"))),
    ("POST", THIRD_PARTY + "/account/bvn/getbvndetails", bvn_details),
    ("GET", THIRD_PARTY + "/billspayment/getcommercialbanks", commercial_banks),
    ("POST", THIRD_PARTY + "/transfer/nameenquiry", name_enquiry),
    ("POST", THIRD_PARTY + "/coretransactions/localfundstransfer", local_funds_transfer),
    ("POST", THIRD_PARTY + "/transfer/interbanktransfer", interbank_transfer),
    ("GET", r"/api/account/getaccountbyaccountnumber/\d+", account_balance),
    ("GET", r"/api/product/get/\d+", products),
    ("POST", r"/api/loanapplication/loancreationapplication2/\d+", create_loan),
    ("GET", r"/api/loan/getloanrepaymentschedule/\d+", repayment_schedule),
]
TOKEN_KEYS = ("token", "authenticationcode", "authenticationkey")


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, payload):
        data = json.dumps(payload).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def read_body(self):
        if "chunked" not in self.headers.get("Transfer-Encoding", "").lower():
            return self.rfile.read(int(self.headers.get("Content-Length") or 0)).strip()
        raw = b""
        while True:  # RestTemplate streams JSON bodies in chunks
            size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
            if size == 0:
                while self.rfile.readline().strip():
                    pass
                return raw.strip()
            raw += self.rfile.read(size)
            self.rfile.readline()

    def handle_call(self, method):
        url = urlsplit(self.path)
        query = {k.lower(): v for k, v in parse_qsl(url.query)}
        path = url.path.rstrip("/").lower()
        route = next((h for m, p, h in ROUTES if m == method and re.fullmatch(p, path)), None)
        if route is None:
            return self.answer(404, {"Message": "No HTTP resource was found that matches the request URI"})
        try:
            body = json.loads(self.read_body() or b"{}")
        except ValueError:
            return self.answer(400, {"Message": "The request body is not valid JSON"})
        body = {k.lower(): v for k, v in body.items()} if isinstance(body, dict) else {}
        if query.get("authtoken") != TOKEN or any(body.get(k) not in (None, TOKEN) for k in TOKEN_KEYS):
            return self.answer(401, {"IsSuccessful": False, "ResponseMessage": "Invalid token"})
        with LOCK:
            result = route(body, query)
        status, payload = result if isinstance(result, tuple) else (200, result)
        self.answer(status, payload)

    def do_GET(self):
        self.handle_call("GET")

    def do_POST(self):
        self.handle_call("POST")


if __name__ == "__main__":
    port = int(sys.argv[1] if len(sys.argv) > 1 else os.environ.get("BANKONE_STUB_PORT", 8091))
    print("BankOne stand-in on http://127.0.0.1:%d" % port, flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
