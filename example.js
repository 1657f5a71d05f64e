// Creates a customer and logs it in, then logs the agent user csr in on the customer's behalf.
print('CreateCustomer', pipelet('customer.CreateCustomer', { Login: 'bob', Password: 'bob-secret-1' }));
var customer = dictionary.get('Customer');
print('GetCustomer', pipelet('customer.GetCustomer', { Login: 'bob' }), dictionary.get('Customer').equals(customer));
print('LoginCustomer', pipelet('customer.LoginCustomer', { Password: 'bob-secret-1' }));
print('LoginCustomer, wrong password', pipelet('customer.LoginCustomer', { Password: 'not-his-password' }));
print('LoginAgentUser', pipelet('customer.LoginAgentUser', { Login: 'csr', Password: 'Agent-2026!' }),
      dictionary.get('Status').isOK());
print('LoginOnBehalfCustomer', pipelet('customer.LoginOnBehalfCustomer', { Customer: customer }),
      dictionary.get('CurrentCustomer').equals(customer));
var random = new dw.crypto.SecureRandom();
print('SecureRandom', random.nextInt(6), random.nextBytes(16).__toArray().length);
